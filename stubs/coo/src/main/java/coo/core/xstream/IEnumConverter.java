// Stand-in for the coo framework (no registry serves it): XStream converter writing an IEnum as its value.
package coo.core.xstream;

import com.thoughtworks.xstream.converters.SingleValueConverter;

import coo.core.model.IEnum;

public class IEnumConverter implements SingleValueConverter {
	private final Class<?> type;

	public IEnumConverter(Class<?> type) {
		this.type = type;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean canConvert(Class type) {
		return type != null && this.type.isAssignableFrom(type);
	}

	@Override
	public String toString(Object object) {
		return object == null ? null : ((IEnum) object).getValue();
	}

	@Override
	public Object fromString(String value) {
		for (Object constant : type.getEnumConstants()) {
			if (((IEnum) constant).getValue().equals(value)) {
				return constant;
			}
		}
		return null;
	}
}
