/*
 * Lists benefit-card recharge states, each pairing a display text with the string code that
 * getValue returns: UNPAID is "0" and SUCCESS is "1".
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum BenefitCardRechargeStatus implements IEnum {
	UNPAID("未支付", "0"),

	SUCCESS("成功", "1");

	private String text;

	private String value;

	BenefitCardRechargeStatus(String text, String value) {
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
