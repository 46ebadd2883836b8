/*
 * Holds the lock-seat response. Once the status is "0", it hands back the original order with its
 * cinema order code set to the order code and the locked total in cents, joined by an underscore.
 */
package cn.ellator.cec.core.access.ticket.wy;

import cn.ellator.cec.core.access.ticket.vista.vo.TicketOrderVo;
import cn.ellator.cec.core.entity.TicketOrder;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import coo.base.exception.BusinessException;

public class LockSeatReply extends WyReply {

    @JsonProperty("Order")
    private TicketOrderVo ticketOrderVo;

    @JsonIgnore
    public TicketOrder ticketOrder;

    public LockSeatReply(){

    }

    public LockSeatReply(TicketOrder order){
       this.ticketOrder = order;
    }


    public TicketOrderVo getTicketOrderVo() {
        return ticketOrderVo;
    }

    public void setTicketOrderVo(TicketOrderVo ticketOrderVo) {
        this.ticketOrderVo = ticketOrderVo;
    }

    public TicketOrder getTicketOrder() {
        if(!"0".equals(getStatus())) throw new BusinessException("锁座失败");
        // SubmitOrderQuery later splits this value on "_" to get the payment amount; for example,
        // code "A100" and total 5000 give "A100_5000".
        ticketOrder.setCinemaOrderCode(ticketOrder.getCode()+"_"+ticketOrderVo.getTotalValueCents());
        return ticketOrder;
    }

    public void setTicketOrder(TicketOrder ticketOrder) {
        this.ticketOrder = ticketOrder;
    }
}
