/*
 * Builds a lock-seat request from an order: the cinema code, the show code, the order code as
 * RefClient, and all seat codes.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;

/**
 * 锁座请求，座位编码以逗号分隔
 */
public class LockSeatQuery extends ZlQuery {

	public LockSeatQuery(TicketOrder order, String cinemaCode) {
		setMethod("mclticketweb/LockSeat.aspx");
		addParam("CID", cinemaCode);
		addParam("SID", order.getShowCode());
		addParam("RefClient", order.getCode());
		StringBuilder seats = new StringBuilder();
		for (TicketOrderItem item : order.getOrderItems()) {
			// Example: seats A1, A2 and A3 give "A1,A2,A3". An order with no items gives an empty
			// Seats value.
			seats.append(seats.length() > 0 ? "," : "").append(item.getSeatCode());
		}
		addParam("Seats", seats.toString());
	}
}
