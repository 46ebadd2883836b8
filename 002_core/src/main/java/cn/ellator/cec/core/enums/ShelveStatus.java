/*
 * Shelf state as an IEnum: OFF is code "0" and ON is "1". getValue gives the code and toString
 * gives the display text.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum ShelveStatus implements IEnum {
	OFF("下架", "0"),

	ON("上架", "1");

	private String text;

	private String value;

	ShelveStatus(String text, String value) {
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
