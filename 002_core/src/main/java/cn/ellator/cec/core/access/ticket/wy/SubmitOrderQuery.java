/*
 * Builds the payment request for an order that has already been locked.
 */
package cn.ellator.cec.core.access.ticket.wy;

import cn.ellator.cec.core.entity.TicketOrder;

public class SubmitOrderQuery extends WyQuery{
    public SubmitOrderQuery(TicketOrder ticketOrder){
        setAction("RestTicketing.svc/order/payment");
        addQueryParam("channelId", this.getChannelId());
        addQueryParam("from", this.getFrom());
        addQueryParam("UserSessionId", ticketOrder.getCode());
        // Takes the part after the first underscore of the cinema order code written by
        // LockSeatReply, so "A100_5000" sends 5000 cents.
        addQueryParam("PaymentValueCents", ticketOrder.getCinemaOrderCode().split("_")[1]);
    }
}
