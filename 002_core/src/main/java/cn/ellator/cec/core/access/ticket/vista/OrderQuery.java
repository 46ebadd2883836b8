/*
 * Builds a booking-status query whose body carries the order code as user session id, the same id
 * sent when the seats were locked.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.dto.OrderQueryDto;
import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 订单明细查询
 * 
 * 
 */
public class OrderQuery extends VistaQuery {

	public OrderQuery(TicketOrder order) {
		setAction("RestTicketing.svc/order/query-booking-status");

		OrderQueryDto oqd = new OrderQueryDto();
		oqd.setUserSessionId(order.getCode());

		this.reqBaseDto = oqd;
	}

}
