/*
 * Builds the seat-lock request for an order: the order code goes as user session, the show code as
 * session, and the items' seat codes are joined with commas.
 */
package cn.ellator.cec.core.access.ticket.wy;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;

public class LockSeatQuery extends WyQuery{

    private TicketOrder order = null;

    public LockSeatQuery(TicketOrder order) {
        this.order = order;
        setAction("ticket/queryuserlock");
        addQueryParam("channelId", this.getChannelId());
        addQueryParam("from", this.getFrom());
        addQueryParam("UserSessionId", order.getCode());
        addQueryParam("SessionId", order.getShowCode());
        StringBuilder seats = new StringBuilder();
        for (TicketOrderItem item : order.getOrderItems()) {
            // A comma goes only between codes, so seats A1 and A2 give "A1,A2".
            seats.append(seats.length() > 0 ? "," : "").append(item.getSeatCode());
        }
        addQueryParam("Seats", seats.toString());
    }

}
