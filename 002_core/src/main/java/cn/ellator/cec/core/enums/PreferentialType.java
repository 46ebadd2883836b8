/*
 * Fixed set of preferential kinds, each pairing a display text with a string code from "1" to "6"
 * that is exposed through IEnum.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum PreferentialType implements IEnum {
	NORMAL("普通", "1"),
	
	BENEFITCARD("权益卡", "2"),
	
	LOWACTIVITY("低价活动", "3"),
	
	CFCCARD("中影通卡", "4"),
	
	ECOUPON("电子券", "5"),
	
	MEMBERCARD("影城会员卡", "6");

	private String text;

	private String value;

	PreferentialType(String text, String value) {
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

	/**
	 * Printing a constant yields its text, not its constant name.
	 */
	@Override
	public String toString() {
		return this.text;
	}
}
