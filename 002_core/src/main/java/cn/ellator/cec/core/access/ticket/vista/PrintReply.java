/*
 * Reads Vista's booking lookup reply and reports it as a fresh TicketOrder that carries only a
 * status.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.vo.BookingVo;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.enums.TicketOrderStatus;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PrintReply extends VistaReply {

	/**
	 * 取票响应码
	 */
	@JsonProperty("ResultCode")
	public String resultCode;
	
	@JsonProperty("Booking")
	public BookingVo bookingVo;
	
	@JsonIgnore
	private TicketOrder ticketOrder;
	
	public TicketOrder getTicketOrder() {
		// Each call replaces the field with a new order. A cancelled status of 1 sets SUCCESS;
		// otherwise the status stays at TicketOrder's default. A reply without Booking makes the
		// call throw.
		ticketOrder = new TicketOrder();
		if (bookingVo.getCancelledStatus().equals("1"))  {
			ticketOrder.setStatus(TicketOrderStatus.SUCCESS);
		}
		return ticketOrder;
	}
	public void setTicketOrder(TicketOrder ticketOrder) {
		this.ticketOrder = ticketOrder;
	}
}
