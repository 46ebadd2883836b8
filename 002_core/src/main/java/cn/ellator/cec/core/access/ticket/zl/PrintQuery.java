/*
 * Queries pickup info for one order, by its cinema order code sent as MCLBH.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 取票信息查询
 */
public class PrintQuery extends ZlQuery {

	public PrintQuery(TicketOrder order) {
		setMethod("mclticketweb/QueryPrint.aspx");
		addParam("MCLBH", order.getCinemaOrderCode());
	}
}
