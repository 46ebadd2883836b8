/*
 * Lists providers as an IEnum with codes "1" to "5" in declaration order. getValue returns that
 * code and toString the display text, so string concatenation shows the text.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum Provider implements IEnum {
	VI("维坦", "1"),

	DD("大地", "2"),

	MTX("满天星", "3"),

	HFH("火凤凰", "4"),

	DX("鼎新", "5");

	private String text;

	private String value;

	Provider(String text, String value) {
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
