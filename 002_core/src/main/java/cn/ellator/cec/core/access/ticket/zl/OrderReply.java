/*
 * Reads a transformed order query reply and builds a TicketOrder with its status and, once tickets
 * are issued, a voucher.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketVoucher;
import cn.ellator.cec.core.enums.TicketOrderStatus;

import com.thoughtworks.xstream.XStream;

import coo.core.xstream.GenericXStream;

/**
 * 订单查询应答，由 OrderReply.xsl 转换
 */
public class OrderReply extends ZlReply {

	private static XStream xstream = new GenericXStream();

	static {
		xstream.alias("reply", OrderReply.class);
	}

	private String code;

	private String cinemaOrderCode;

	/**
	 * 订单状态：0 已锁座，1 已出票，2 已释放
	 */
	private String status;

	private String printCode;

	@Override
	XStream getXstream() {
		return xstream;
	}

	public TicketOrder getOrder() {
		checkResult();
		// Builds a new order on every call; code and cinemaOrderCode are copied exactly as read.
		TicketOrder order = new TicketOrder();
		order.setCode(code);
		order.setCinemaOrderCode(cinemaOrderCode);
		// Status 0, or any value other than 1 and 2, leaves the order status unset.
		if ("1".equals(status)) {
			order.setStatus(TicketOrderStatus.SUCCESS);
			TicketVoucher voucher = new TicketVoucher();
			voucher.setPrintCode(printCode);
			// The print code is used as the verify code too.
			voucher.setVerifyCode(printCode);
			order.setVoucher(voucher);
		} else if ("2".equals(status)) {
			order.setStatus(TicketOrderStatus.CANCELED);
		}
		return order;
	}
}
