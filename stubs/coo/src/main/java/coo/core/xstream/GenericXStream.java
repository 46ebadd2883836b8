// Stand-in for the coo framework (no registry serves it): an XStream reading annotations, open to any type.
package coo.core.xstream;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.AnyTypePermission;

public class GenericXStream extends XStream {
	public GenericXStream() {
		autodetectAnnotations(true);
		addPermission(AnyTypePermission.ANY);
	}
}
