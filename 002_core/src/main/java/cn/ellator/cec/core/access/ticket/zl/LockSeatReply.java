/*
 * Turns a lock-seat reply string into a TicketOrder that carries only the cinema order code.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.TicketOrder;

import com.thoughtworks.xstream.XStream;

/**
 * 锁座应答「0|影院订单号」
 */
public class LockSeatReply extends ZlReply {

	private TicketOrder ticketOrder = new TicketOrder();

	@Override
	XStream getXstream() {
		return null;
	}

	@Override
	public void genReply(String replyString) {
		// Takes element 1 of the array returned by readResult, which in the documented reply form
		// is the part after the first separator.
		ticketOrder.setCinemaOrderCode(readResult(replyString)[1]);
	}

	@Override
	public boolean genReplyUseFlag() {
		return true;
	}

	public TicketOrder getTicketOrder() {
		return ticketOrder;
	}
}
