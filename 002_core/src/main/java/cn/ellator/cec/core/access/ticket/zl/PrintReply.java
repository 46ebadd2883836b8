/*
 * Reads a transformed print query reply into a TicketOrder with a voucher and one item per ticket.
 * The voucher's print status is copied onto every item.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.access.ticket.zl.vo.MCLTicketVo;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketVoucher;
import cn.ellator.cec.core.enums.PrintStatus;

import com.thoughtworks.xstream.XStream;

import coo.core.xstream.GenericXStream;

import java.util.ArrayList;
import java.util.List;

/**
 * 取票信息查询应答，由 PrintReply.xsl 转换
 */
public class PrintReply extends ZlReply {

	private static XStream xstream = new GenericXStream();

	static {
		xstream.alias("reply", PrintReply.class);
		xstream.alias("ticket", MCLTicketVo.class);
	}

	private String cinemaOrderCode;

	private String printCode;

	/**
	 * 是否已取票：1 已取
	 */
	private String printed;

	private List<MCLTicketVo> tickets = new ArrayList<MCLTicketVo>();

	@Override
	XStream getXstream() {
		return xstream;
	}

	public TicketOrder getOrder() {
		checkResult();
		TicketOrder order = new TicketOrder();
		order.setCinemaOrderCode(cinemaOrderCode);
		TicketVoucher voucher = new TicketVoucher();
		voucher.setPrintCode(printCode);
		// The print code also serves as the verify code.
		voucher.setVerifyCode(printCode);
		// Only the text 1 means printed; null, 0 or any other value gives NO.
		voucher.setStatus("1".equals(printed) ? PrintStatus.YES : PrintStatus.NO);
		order.setVoucher(voucher);
		for (MCLTicketVo vo : tickets) {
			TicketOrderItem item = new TicketOrderItem();
			// Each item links back to the order and is added to the order's list, so both sides of
			// the link are set.
			item.setOrder(order);
			item.setSeatCode(vo.seatCode);
			item.setTicketCode(vo.ticketCode);
			// The ticket code fills both the ticket code and the bar code.
			item.setBarCode(vo.ticketCode);
			item.setPrintStatus(voucher.getStatus());
			order.getOrderItems().add(item);
		}
		return order;
	}
}
