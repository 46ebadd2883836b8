/*
 * Turns the Vista booking-status response code into a status on an order supplied by the caller.
 * The ticketOrder field is not read by getTicketOrder.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.enums.TicketOrderStatus;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class OrderReply extends VistaReply {

	/**
	 * 出票响应码，0表示出票成功
	 */
	@JsonProperty(value = "ResponseCode")
	public String responseCode;

	/**
	 * 出票响应描述信息 
	 */
	@JsonProperty(value = "ResponseDescription")
	public String responseDescription;
	
	@JsonIgnore
	private TicketOrder ticketOrder;


	public TicketOrder getTicketOrder(TicketOrder ticketOrder) {
		// A code of 0 maps to SUCCESS, 63 to REVOKED and any other code to FAILED. A missing
		// ResponseCode leaves the field null, and the call then throws.
		if (responseCode.equals("0")) {
			ticketOrder.setStatus(TicketOrderStatus.SUCCESS);
		} else if (responseCode.equals("63")) {
			ticketOrder.setStatus(TicketOrderStatus.REVOKED);
		} else {
			ticketOrder.setStatus(TicketOrderStatus.FAILED);
		}
		return ticketOrder;
	}

	public void setTicketOrder(TicketOrder ticketOrder) {
		this.ticketOrder = ticketOrder;
	}
}
