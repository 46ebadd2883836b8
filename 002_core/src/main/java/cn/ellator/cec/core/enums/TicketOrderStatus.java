/*
 * Ticket order lifecycle states as an IEnum: six constants coded "0" (UNPAID) through "5"
 * (REVOKED). getValue returns the code and toString returns the display text.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum TicketOrderStatus implements IEnum {
	UNPAID("未支付", "0"),

	PAID("已支付", "1"),

	CANCELED("已取消", "2"),

	FAILED("失败", "3"),

	SUCCESS("成功", "4"),

	REVOKED("已退票", "5");

	private String text;

	private String value;

	TicketOrderStatus(String text, String value) {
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
