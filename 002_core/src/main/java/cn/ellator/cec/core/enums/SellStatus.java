/*
 * Whether a seat can be sold, as an IEnum: DISABLED is code "0" and ENABLED is "1", and toString
 * returns the display text.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum SellStatus implements IEnum {
	DISABLED("不可售", "0"),

	ENABLED("可售", "1");

	private String text;

	private String value;

	SellStatus(String text, String value) {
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
