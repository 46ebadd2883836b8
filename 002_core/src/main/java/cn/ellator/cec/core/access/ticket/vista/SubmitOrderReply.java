/*
 * Maps the booking id, booking number and transaction number from a completed-order reply.
 * getTicketOrder combines them with a TicketOrder the caller supplied to build a new order that
 * holds a voucher and coded ticket items. That order must be set through the constructor or the
 * setter before getTicketOrder is called, because the method loops over its items.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketVoucher;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.exception.BusinessException;
import coo.base.util.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 完成订单
 * 
 */
public class SubmitOrderReply extends VistaReply {
	
	/**
	 * Never filled from JSON. Only the constructor or the setter sets it.
	 */
	@JsonIgnore
	private TicketOrder ticketOrder;
	
	@JsonProperty("VistaBookingId")
	private String vistaBookingId;
	
	@JsonProperty("VistaBookingNumber")
	private String vistaBookingNumber;
	
	@JsonProperty("VistaTransNumber")
	private String vistaTransNumber;
	
	public SubmitOrderReply() {
		super();
	}
	public SubmitOrderReply(TicketOrder ticketOrder) {
		super();
		this.ticketOrder = ticketOrder;
	}
	public TicketOrder getTicketOrder() {
		TicketOrder externalOrder=null;
		// Any status other than "0" counts as failure and raises BusinessException before anything
		// is built.
		if(!"0".equals(getStatus())){
			throw new BusinessException("完成订单失败");
		}
		externalOrder = new TicketOrder();
		TicketVoucher voucher = new TicketVoucher();
		voucher.setPrintCode(vistaBookingNumber);
		voucher.setVerifyCode(vistaBookingId);
		int i = 0;
		String transNumber = "";
		String number ="";
		List<TicketOrderItem> externalOrderItems = new ArrayList<TicketOrderItem>();
		for (TicketOrderItem item : ticketOrder.getOrderItems()) {
			TicketOrderItem externalItem = new TicketOrderItem();
			// Each new item starts from the original item's fields and then gets its own ticket
			// code.
			BeanUtils.copyFields(item, externalItem);
			i++;
			// The ticket code is the transaction number left-padded with zeros to 10 characters,
			// followed by the 1-based item index padded to 6. For example, transaction "12345" and
			// the second item give "0000012345000002". leftPad does not cut longer values, so a
			// transaction number over 10 characters makes a longer code.
			transNumber = StringUtils.leftPad(vistaTransNumber, 10, "0");
			number = StringUtils.leftPad(i+"", 6, "0");
			externalItem.setTicketCode(transNumber+number);
			externalOrderItems.add(externalItem);
		}
		externalOrder.setOrderItems(externalOrderItems);
		externalOrder.setVoucher(voucher);
		return externalOrder;
	}
	public void setTicketOrder(TicketOrder ticketOrder) {
		this.ticketOrder = ticketOrder;
	}

	public String getVistaBookingId() {
		return vistaBookingId;
	}

	public void setVistaBookingId(String vistaBookingId) {
		this.vistaBookingId = vistaBookingId;
	}

	public String getVistaBookingNumber() {
		return vistaBookingNumber;
	}

	public void setVistaBookingNumber(String vistaBookingNumber) {
		this.vistaBookingNumber = vistaBookingNumber;
	}
	public String getVistaTransNumber() {
		return vistaTransNumber;
	}
	public void setVistaTransNumber(String vistaTransNumber) {
		this.vistaTransNumber = vistaTransNumber;
	}

}
