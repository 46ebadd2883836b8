/*
 * Builds the cancel request that frees an order's locked seats, keyed only by the order code as
 * user session id.
 */
package cn.ellator.cec.core.access.ticket.wy;

import cn.ellator.cec.core.entity.TicketOrder;

public class ReleaseSeatQuery extends WyQuery {

	public ReleaseSeatQuery(TicketOrder order) {
		setAction("RestTicketing.svc/order/cancel");
		addQueryParam("channelId", this.getChannelId());
		addQueryParam("from", this.getFrom());
		addQueryParam("UserSessionId", order.getCode());
	}

}
