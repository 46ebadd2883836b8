/*
 * Builds a booking lookup from the order's voucher, using the verify code as booking id and the
 * print code as booking number, plus the cinema id. It asks for transaction status when a single
 * booking matches.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.dto.PrintQueryDto;
import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 维坦打印请求报文
 *
 */
@SuppressWarnings("unchecked")
public class PrintQuery extends VistaQuery {

	public PrintQuery(TicketOrder order) {
		
		setAction("RestBooking.svc/booking");
		PrintQueryDto pqd = new PrintQueryDto();
		pqd.setReturnTransactionStatusInfoIfSingleBookingMatch("true");
		// Requires the order's voucher to be set, because both lookup keys come from it.
		pqd.setBookingId(order.getVoucher().getVerifyCode());
		pqd.setBookingNumber(order.getVoucher().getPrintCode());
		pqd.setCinemaId(getNoGBCode(order.getCinema()));
		this.reqBaseDto = pqd;
	}
}
