/*
 * Builds the GetTicketType request from the order's show code (SID) and its cinema's code (CID).
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.TicketOrder;

import org.apache.http.message.BasicNameValuePair;

/**
 * 票类型查询
 */
public class TicketTypeQuery extends ZlQuery {
    public TicketTypeQuery(TicketOrder order) {
        setMethod("mclticketweb/GetTicketType.aspx");
        params.add(new BasicNameValuePair("SID", order.getShowCode()));
        params.add(new BasicNameValuePair("CID", order.getCinema().getCode()));
    }
}
