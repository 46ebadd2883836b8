/*
 * Builds the ConfirmOrder request, sending the order's mobile number, the cinema-side order code
 * and the order's own code as form parameters.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.TicketOrder;

import org.apache.http.message.BasicNameValuePair;

/**
 * 提交订单接口请求
 */
public class SubmitOrderQuery extends ZlQuery {
    public SubmitOrderQuery(TicketOrder order) {
        setMethod("mclticketweb/ConfirmOrder.aspx");
            params.add(new BasicNameValuePair("PH", order.getMobile()));
            params.add(new BasicNameValuePair("MCLBH", order.getCinemaOrderCode()));
            params.add(new BasicNameValuePair("RefClient", order.getCode()));
    }
}
