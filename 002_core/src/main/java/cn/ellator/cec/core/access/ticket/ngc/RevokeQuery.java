/*
 * Builds a ticket-revoke request to revokeTicket.xml, identified by the order's cinema order code.
 */
package cn.ellator.cec.core.access.ticket.ngc;

import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 退票
 */
public class RevokeQuery extends NgcQuery {

	public RevokeQuery(TicketOrder order) {
		setAction("revokeTicket.xml");
		addParam("orderCode", order.getCinemaOrderCode());
	}
	
}
