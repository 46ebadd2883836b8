/*
 * Turns the ticket-issuing reply into an order update. getTicketOrder reloads the order through
 * the Spring bean ticketOrderService. It decrypts the pickup code with the password of the
 * cinema's ticket access type and uses the plain text as the voucher's print, verify and voucher
 * codes. It then writes each returned seat's ticket code onto the matching item of the passed
 * order. The result is also kept in the ticketOrder field.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.access.ticket.dd.utils.AES;
import cn.ellator.cec.core.access.ticket.dd.vo.SeatVo;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketVoucher;
import cn.ellator.cec.core.service.TicketOrderService;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.exception.BusinessException;
import coo.core.util.SpringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单响应
 */

public class SubmitOrderReply extends DdReply {

	public String pickupticketcode;
	public String ticketstate;
	@JsonProperty("seat")
	public List<SeatVo> seatVo = new ArrayList<SeatVo>();
	@JsonIgnore
	public TicketOrder ticketOrder; 
	
	public TicketOrder getTicketOrder(TicketOrder order) {
		// An empty pickup code means issuing failed and raises a BusinessException.
		if("".equals(pickupticketcode)){
			throw new BusinessException("出票失败");
		}
		ticketOrder = new TicketOrder();
		TicketVoucher voucher = new TicketVoucher();
		TicketOrderService ticketOrderService = (TicketOrderService) SpringUtils
				.getBean("ticketOrderService");
		ticketOrder = ticketOrderService.getTicketOrder(order.getId());
		String theTicket = AES.decrypt(getPickupticketcode(),ticketOrder.getCinema().getTicketSettings().getAccessType().getPassword());
		voucher.setPrintCode(theTicket);
		voucher.setVerifyCode(theTicket);
		voucher.setCode(theTicket);
		List<TicketOrderItem> orderItem= new ArrayList<>();
		// Items match on both row and column. Every item of the passed order is added once whether
		// or not it matches. If the reply lists no seats, no item is added and the order gets an
		// empty item list.
		for (SeatVo seat : seatVo) {
			for (TicketOrderItem orderItems : order.getOrderItems()) {
				if(seat.getColNum().equals(orderItems.getSeatCol()) && seat.getRowNum().equals(orderItems.getSeatRow())){
					orderItems.setTicketCode(seat.getTicketcode());
				}
				if (!orderItem.contains(orderItems)) {
					orderItem.add(orderItems);
				}
			}
		}
		ticketOrder.setOrderItems(orderItem);
		ticketOrder.setVoucher(voucher);
		return ticketOrder;
	}
	public void setTicketOrder(TicketOrder ticketOrder) {
		this.ticketOrder = ticketOrder;
	}
	
	public String getPickupticketcode() {
		return pickupticketcode;
	}
	public void setPickupticketcode(String pickupticketcode) {
		this.pickupticketcode = pickupticketcode;
	}
	public String getTicketstate() {
		return ticketstate;
	}
	public void setTicketstate(String ticketstate) {
		this.ticketstate = ticketstate;
	}
	
	
	
}
