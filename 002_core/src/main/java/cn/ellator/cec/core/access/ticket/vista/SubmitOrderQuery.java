/*
 * Builds the payment request that completes an order. The user session id is the order's code, and
 * the payment info has fixed card fields plus an amount in cents taken from the cinema order code.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.dto.SubmitOrderDto;
import cn.ellator.cec.core.access.ticket.vista.dto.SubmitOrderDto.PaymentInfoDto;
import cn.ellator.cec.core.entity.TicketOrder;

/**
 * 完成订单
 * 
 */
public class SubmitOrderQuery extends VistaQuery {

	public SubmitOrderQuery(TicketOrder order) {
		setAction("RestTicketing.svc/order/payment");
		SubmitOrderDto submitOrderDto = new SubmitOrderDto();
		submitOrderDto.setUserSessionId(order.getCode());
		PaymentInfoDto paymentInfoVo = getPaymentInfo(order);
		submitOrderDto.setPaymentInfoDto(paymentInfoVo);
		// The DTO goes into reqBaseDto so that the optional-client constructor of
		// VistaServiceQuery has an object to fill.
		reqBaseDto = submitOrderDto;
	}
	
	public PaymentInfoDto getPaymentInfo(TicketOrder order){
		PaymentInfoDto paymentInfoVo = new PaymentInfoDto();
		paymentInfoVo.setCardNumber("9999999999999999");
		paymentInfoVo.setCardType("CreditCard");
		paymentInfoVo.setPaymentTenderCategory("CreditCard");
		String orderCode = order.getCinemaOrderCode();
		// The cinema order code must contain "_" with an integer after it. For example, "X_3500"
		// pays 3500 cents. Without it this throws ArrayIndexOutOfBoundsException or
		// NumberFormatException.
		String[] code = orderCode.split("_");
		int price = Integer.parseInt(code[1]);
		paymentInfoVo.setPaymentValueCents(price);
		return paymentInfoVo;
		
	}

	

	

}
