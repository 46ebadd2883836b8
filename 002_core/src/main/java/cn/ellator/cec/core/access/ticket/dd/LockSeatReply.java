/*
 * Reads the seat-lock reply, whose "order" object is bound to a TicketOrderVo, and passes on only
 * its cinema order code as a new TicketOrder.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.access.ticket.dd.vo.TicketOrderVo;
import cn.ellator.cec.core.entity.TicketOrder;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.exception.BusinessException;
import coo.base.util.BeanUtils;

/**
 * 锁座响应.
 */
public class LockSeatReply extends DdReply {
	@JsonProperty("order")
	private TicketOrderVo ticketOrderVo;
	
	@JsonIgnore
	public TicketOrder ticketOrder;

	/**
	 * Throws BusinessException when the returned cinema order code is empty. Otherwise it copies
	 * only the cinemaOrderCode field, through a fresh TicketOrderVo, into a new TicketOrder.
	 */
	public TicketOrder getTicketOrder() {
		if("".equals(this.ticketOrderVo.getCinemaOrderCode())){
			throw new BusinessException("锁座失败");
			
		}else{
			ticketOrder = new TicketOrder();
			TicketOrderVo ticketOrdervo=new TicketOrderVo();
			ticketOrdervo.setCinemaOrderCode(this.ticketOrderVo.getCinemaOrderCode());
			BeanUtils.copyFields(ticketOrdervo, ticketOrder, "cinemaOrderCode", "");			
			return ticketOrder;
		}
	}

	public void setTicketOrder(TicketOrder ticketOrder) {
		this.ticketOrder = ticketOrder;
	}
}
