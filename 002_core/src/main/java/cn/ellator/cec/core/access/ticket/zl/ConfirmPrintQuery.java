/*
 * Confirms printing for an order, identified by its cinema order code sent as MCLBH.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 确认取票请求
 */
public class ConfirmPrintQuery extends ZlQuery {

	public ConfirmPrintQuery(TicketOrder order) {
		setMethod("mclticketweb/ConfirmPrint.aspx");
		addParam("MCLBH", order.getCinemaOrderCode());
	}
}
