// Stand-in for the coo framework (no registry serves it): a map of settings.
package coo.base.model;

import java.util.HashMap;

public class Params extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
