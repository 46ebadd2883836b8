/*
 * Builds the release-seat request: a fixed method path plus one MCLBH parameter taken from the
 * order's cinema order code.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 释放座位请求
 */
public class ReleaseSeatQuery extends ZlQuery {

	public ReleaseSeatQuery(TicketOrder order) {
		setMethod("mclticketweb/ReleaseSeat.aspx");
		addParam("MCLBH", order.getCinemaOrderCode());
	}
}
