/*
 * Builds the "trade/refundorder" request that asks to refund the order with the given cinema order
 * code.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.TicketOrder;

import org.apache.http.message.BasicNameValuePair;

/**
 * 退票请求.
 */
public class RefundTicketQuery extends DdQuery {

	public RefundTicketQuery(TicketOrder order) {
		setAction("trade/refundorder");
		params.add(new BasicNameValuePair("orderid", order.getCinemaOrderCode()));
	}
}
