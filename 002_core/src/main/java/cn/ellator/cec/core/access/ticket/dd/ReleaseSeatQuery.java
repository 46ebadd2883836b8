/*
 * Builds the "trade/cancelorder" request that cancels the held order by its cinema order code,
 * releasing its seats.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.entity.TicketOrder;

import org.apache.http.message.BasicNameValuePair;

/**
 * 释放座位请求.
 */
public class ReleaseSeatQuery extends DdQuery {

    public ReleaseSeatQuery(TicketOrder order) {
        setAction("trade/cancelorder");
        params.add(new BasicNameValuePair("orderid", order.getCinemaOrderCode()));
    }
}
