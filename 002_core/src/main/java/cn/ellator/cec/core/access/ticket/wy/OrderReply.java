/*
 * Carries the response code and description of a booking-status lookup.
 */
package cn.ellator.cec.core.access.ticket.wy;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.enums.TicketOrderStatus;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class OrderReply extends WyReply {

	@JsonProperty("ResponseCode")
	public String responseCode;
	@JsonProperty("ResponseDescription")
	public String responseDescription;

	@JsonIgnore
	private TicketOrder ticketOrder;
	
	/**
	 * Sets the status on the order passed in, not on the field set through setTicketOrder: "0"
	 * becomes SUCCESS, "63" becomes REVOKED and any other code becomes FAILED, and that same order
	 * is returned.
	 */
	public TicketOrder getTicketOrder(TicketOrder ticketOrder) {
		if(responseCode.equals("0")){
			ticketOrder.setStatus(TicketOrderStatus.SUCCESS);
		}else if(responseCode.equals("63")){
			ticketOrder.setStatus(TicketOrderStatus.REVOKED);
		}else{
			ticketOrder.setStatus(TicketOrderStatus.FAILED);
		}
		return ticketOrder;
	}

	public void setTicketOrder(TicketOrder ticketOrder) {
		this.ticketOrder = ticketOrder;
	}


}
