/*
 * Hibernate type for a list of District values: it reuses the parent's column handling and changes
 * only how the list converts to and from comma-joined text.
 */
package cn.ellator.cec.core.assist.usertype;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政区划列表类型，以逗号分隔的区划代码存储
 */
public class DistrictListUserType extends DistrictUserType {

	@Override
	public Class<?> returnedClass() {
		return List.class;
	}

	@Override
	protected Object fromText(String text) {
		List<District> districts = new ArrayList<District>();
		for (String code : text.split(",")) {
			// Skips empty pieces, so an empty column or a doubled comma adds no District, and an
			// empty string reads as an empty list.
			if (!code.isEmpty()) {
				districts.add(new District(code));
			}
		}
		return districts;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected String toText(Object value) {
		StringBuilder text = new StringBuilder();
		for (District district : (List<District>) value) {
			text.append(text.length() > 0 ? "," : "").append(district.getCode());
		}
		return text.toString();
	}
}
