/*
 * Builds a request to releaseSeats.xml that frees an order's locked seats, identified by the
 * order's cinema order code.
 */
package cn.ellator.cec.core.access.ticket.ngc;

import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 释放单订单已锁座位
 * 
 * 
 */
public class ReleaseSeatQuery extends NgcQuery {

	public ReleaseSeatQuery(TicketOrder order) {
		setAction("releaseSeats.xml");
		addParam("orderCode", order.getCinemaOrderCode());
	}
}
