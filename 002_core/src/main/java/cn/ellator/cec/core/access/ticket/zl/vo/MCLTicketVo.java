/*
 * Plain record pairing a seat code with its ticket code.
 */
package cn.ellator.cec.core.access.ticket.zl.vo;

/**
 * 订单中的一张票
 */
public class MCLTicketVo {

	public String seatCode;

	public String ticketCode;
}
