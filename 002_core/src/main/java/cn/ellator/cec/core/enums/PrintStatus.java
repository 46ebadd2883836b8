/*
 * Print state of a ticket voucher as an IEnum: NO is code "0" and YES is "1", and toString returns
 * the display text.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum PrintStatus implements IEnum {
	NO("未打印", "0"),

	YES("已打印", "1");

	private String text;

	private String value;

	PrintStatus(String text, String value) {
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
