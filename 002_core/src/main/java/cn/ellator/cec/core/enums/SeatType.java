/*
 * Seat kinds as an IEnum: NORMAL is code "1" and LOVE is "2". Codes start at 1, not 0, and
 * toString returns the display text.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum SeatType implements IEnum {
	NORMAL("普通座", "1"),

	LOVE("情侣座", "2");

	private String text;

	private String value;

	SeatType(String text, String value) {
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
