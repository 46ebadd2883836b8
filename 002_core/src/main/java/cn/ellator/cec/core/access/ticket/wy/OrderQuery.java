/*
 * Builds the booking-status request for an order, identified only by its order code sent as the
 * user session id.
 */
package cn.ellator.cec.core.access.ticket.wy;

import cn.ellator.cec.core.entity.TicketOrder;

public class OrderQuery extends WyQuery{

    public OrderQuery(TicketOrder order) {
        setAction("RestTicketing.svc/order/query-booking-status");
        addQueryParam("channelId", this.getChannelId());
        addQueryParam("from", this.getFrom());
        addQueryParam("UserSessionId", order.getCode());
    }
}
