/*
 * Lists the member-system adapters as an IEnum with codes "1" to "3". getValue returns that code,
 * and toString returns the display text rather than the constant name.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum MemberAccessAdapter implements IEnum {
	DX("鼎新", "1"),

	MTX("满天星", "2"),

	NG("NG", "3");

	private String text;

	private String value;

	MemberAccessAdapter(String text, String value) {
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
