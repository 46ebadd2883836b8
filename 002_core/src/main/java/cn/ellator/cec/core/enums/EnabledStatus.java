/*
 * Lists enabled states as an IEnum: DISABLED carries code "0" and ENABLED carries "1", and
 * toString gives the display text, not the constant name.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum EnabledStatus implements IEnum {
	DISABLED("禁用", "0"),

	ENABLED("启用", "1");

	private String text;

	private String value;

	EnabledStatus(String text, String value) {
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
