/*
 * Projection formats as an IEnum. Codes "1" to "4" cover the 2D and 3D variants, OTHER uses "9",
 * and toString returns the display text such as "2D".
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum ShowType implements IEnum {
	NORMAL2D("2D", "1"),

	NORMAL3D("3D", "2"),

	DMAX2D("DMAX2D", "3"),

	DMAX3D("DMAX3D", "4"),

	OTHER("其他", "9");

	private String text;

	private String value;

	ShowType(String text, String value) {
		this.text = text;
		this.value = value;
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public String getValue() {
		return this.value;
	}

	@Override
	public String toString() {
		return this.text;
	}
}
