/*
 * Builds an order-status request to queryOrder.xml, keyed by the order's cinema-side order code
 * rather than its own code.
 */
package cn.ellator.cec.core.access.ticket.ngc;

import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 订单查询
 *
 */
public class OrderQuery extends NgcQuery {

	public OrderQuery(TicketOrder order) {
		setAction("queryOrder.xml");
		addParam("orderCode", order.getCinemaOrderCode());
	}
}
