/*
 * Lists ticket-system adapters as an IEnum with codes "1" to "7" in declaration order. getValue
 * returns the code, and toString returns the display text rather than the constant name.
 */
package cn.ellator.cec.core.enums;

import coo.core.model.IEnum;

public enum TicketAccessAdapter implements IEnum {
	VISTA("维坦", "1"),

	ZL("中鳞", "2"),

	WY("微影", "3"),

	DD("大地", "4"),

	MTX("满天星", "5"),

	HFH("火凤凰", "6"),

	DX("鼎新", "7");

	private String text;

	private String value;

	TicketAccessAdapter(String text, String value) {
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
