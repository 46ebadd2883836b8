/*
 * Marks a show as normal or presale. NORMAL is code "0" and PRESELL is "1"; getValue yields the
 * code and toString yields the display text.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum PresellType implements IEnum {
	NORMAL("普通", "0"),

	PRESELL("预售", "1");

	private String text;

	private String value;

	PresellType(String text, String value) {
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
