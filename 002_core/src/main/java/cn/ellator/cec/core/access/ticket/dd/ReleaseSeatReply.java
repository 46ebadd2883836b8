/*
 * Turns a seat-release reply into a TicketOrder.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.enums.TicketOrderStatus;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 释放座位响应.
 */
public class ReleaseSeatReply extends DdReply{
	
	@JsonIgnore
    public TicketOrder ticketOrder;

    /**
     * Reads nothing from the reply: every call returns a new TicketOrder marked CANCELED.
     */
    public TicketOrder getTicketOrder() {
        this.ticketOrder = new TicketOrder();
        ticketOrder.setStatus(TicketOrderStatus.CANCELED);
        return ticketOrder;
    }
    public void setTicketOrder(TicketOrder ticketOrder) {
        this.ticketOrder = ticketOrder;
    }
}
