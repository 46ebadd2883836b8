// Stand-in for the coo framework (no registry serves it): an ObjectMapper that ignores unknown properties.
package coo.core.jackson;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class GenericObjectMapper extends ObjectMapper {
	private static final long serialVersionUID = 1L;

	public GenericObjectMapper() {
		configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}
}
