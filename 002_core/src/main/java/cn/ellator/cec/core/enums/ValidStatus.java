/*
 * Validity flag as an IEnum: INVALID is code "0" and VALID is "1", and toString returns the
 * display text.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum ValidStatus implements IEnum {
	INVALID("无效", "0"),

	VALID("有效", "1");

	private String text;

	private String value;

	ValidStatus(String text, String value) {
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
