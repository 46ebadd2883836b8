/*
 * Wraps Vista's lock-seat reply and writes the result back onto the order it was built with.
 * Jackson fills the embedded Order; getTicketOrder then checks the status and records the total.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.vo.TicketOrderVo;
import cn.ellator.cec.core.entity.TicketOrder;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.exception.BusinessException;

/**
 * 锁座 <br/>
 * 
 */
public class LockSeatReply extends VistaReply {

	/**
	 * 内置订单
	 */
	@JsonProperty("Order")
	private TicketOrderVo ticketOrderVo;

	/**
	 * Left out of JSON and supplied through the constructor or setter; getTicketOrder dereferences
	 * it, so it must be set first.
	 */
	@JsonIgnore
	public TicketOrder ticketOrder;

	public LockSeatReply() {
		super();
	}

	public LockSeatReply(TicketOrder order) {
		super();
		ticketOrder = order;
	}

	public TicketOrderVo getTicketOrderVo() {
		return ticketOrderVo;
	}

	public void setTicketOrderVo(TicketOrderVo ticketOrderVo) {
		this.ticketOrderVo = ticketOrderVo;
	}

	public TicketOrder getTicketOrder() {
		if (!"0".equals(getStatus())) {
			throw new BusinessException("锁座失败");
		}
		// The cinema order code becomes the order code plus the total in cents, e.g. ABC_7100.
		// RefundTicketQuery later parses the part after the underscore as the refund amount.
		ticketOrder.setCinemaOrderCode(ticketOrder.getCode() + "_" + ticketOrderVo.getTotalValueCents());
		return ticketOrder;
	}

	public void setTicketOrder(TicketOrder ticketOrder) {
		this.ticketOrder = ticketOrder;
	}
}
