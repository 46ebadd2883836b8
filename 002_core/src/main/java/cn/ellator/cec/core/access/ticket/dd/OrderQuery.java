/*
 * Builds the "trade/orderstatus" request that asks for an order's status by its cinema order code.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.TicketOrder;

import org.apache.http.message.BasicNameValuePair;

/**
 * 订单查询请求
 *
 */
public class OrderQuery extends DdQuery {

    public OrderQuery(TicketOrder order){
        setAction("trade/orderstatus");
        params.add(new BasicNameValuePair("orderid",order.getCinemaOrderCode()));
    }
}
