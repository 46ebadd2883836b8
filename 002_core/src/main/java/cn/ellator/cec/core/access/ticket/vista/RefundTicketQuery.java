/*
 * Builds a refund request for an order's booking. It uses the voucher print code as booking number
 * and asks for the booking fee to be refunded too.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.dto.RefundTicketDto;
import cn.ellator.cec.core.entity.TicketOrder;

@SuppressWarnings("unchecked")
public class RefundTicketQuery extends VistaQuery {

	public RefundTicketQuery(TicketOrder order) {
		
		setAction("RestBooking.svc/booking/refund");
		
		RefundTicketDto rtd = new RefundTicketDto();
		
		rtd.setCinemaId(getNoGBCode(order.getCinema()));
		rtd.setBookingNumber(order.getVoucher().getPrintCode());
		rtd.setRefundReason("系统退票");
		// The amount comes from the cinema order code set by LockSeatReply, e.g. ABC_7100 refunds
		// 7100 cents.
		String[] code=order.getCinemaOrderCode().split("_");
		int price = Integer.parseInt(code[1]);
		rtd.setRefundAmount(price);
        rtd.setRefundBookingFee("true");
        
        
        this.reqBaseDto = rtd;
	}
}
