/*
 * Builds a "trade/orderstatus" request by cinema order code, the same action and parameter that
 * OrderQuery sends.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.TicketOrder;

import org.apache.http.message.BasicNameValuePair;

/**
 * 取票状态查询接口请求.
 */
public class PrintQuery extends DdQuery {

	public PrintQuery(TicketOrder order) {
		setAction("trade/orderstatus");
		params.add(new BasicNameValuePair("orderid", order.getCinemaOrderCode()));
	}
}
