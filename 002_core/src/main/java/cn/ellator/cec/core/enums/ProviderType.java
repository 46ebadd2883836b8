/*
 * Lists provider types as an IEnum with codes "1" to "4". Each constant keeps a display text,
 * which toString returns instead of the constant name, and getValue returns the code.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum ProviderType implements IEnum {
	OKTICKET("满天星", "1"),

	PHENIX("火凤凰", "2"),

	DINGXIN("鼎新", "3"),

	CRIFST("中影", "4");

	private String text;

	private String value;

	ProviderType(String text, String value) {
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
