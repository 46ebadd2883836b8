/*
 * Records whether something has a voucher, as an IEnum: NO is code "0" and YES is "1", and
 * toString returns the display text.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum VoucherFlag implements IEnum {
	NO("无凭证", "0"),

	YES("有凭证", "1");

	private String text;

	private String value;

	VoucherFlag(String text, String value) {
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
