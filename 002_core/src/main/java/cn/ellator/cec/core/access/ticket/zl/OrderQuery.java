/*
 * Queries one order, identified by its cinema order code sent as MCLBH.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 订单查询
 */
public class OrderQuery extends ZlQuery {

	public OrderQuery(TicketOrder order) {
		setMethod("mclticketweb/QueryOrder.aspx");
		addParam("MCLBH", order.getCinemaOrderCode());
	}
}
