/*
 * Reads the same "orderstatus" reply as OrderReply and maps it the same way. The result is a new
 * TicketOrder with a voucher whose print status shows whether the tickets were taken.
 */
package cn.ellator.cec.core.access.ticket.dd;

import cn.ellator.cec.core.access.ticket.dd.vo.OrderStatusVo;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketVoucher;
import cn.ellator.cec.core.enums.PrintStatus;
import cn.ellator.cec.core.enums.TicketOrderStatus;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 取票状态查询接口响应.
 */
public class PrintReply extends DdReply {
	
	@JsonProperty("orderstatus")
    public OrderStatusVo orderStatusVo;
	
	@JsonIgnore
    private TicketOrder ticketOrder;
    
    /**
     * Each call builds a fresh TicketOrder. State 151 gives SUCCESS with print status NO, and 161
     * gives SUCCESS with YES. States 131, 159, 251 and 50 give PAID, FAILED, REVOKED and CANCELED
     * with no print status. Other codes set neither.
     */
    public TicketOrder getTicketOrder(){
    	
    	ticketOrder=new TicketOrder();
    	TicketVoucher voucher=new TicketVoucher();
        
        if(orderStatusVo.getOrderstate().equals("131")){
        	ticketOrder.setStatus(TicketOrderStatus.PAID);
        }else if(orderStatusVo.getOrderstate().equals("151")){
        	ticketOrder.setStatus(TicketOrderStatus.SUCCESS);
        	voucher.setStatus(PrintStatus.NO);
        }else if(orderStatusVo.getOrderstate().equals("159")){
        	ticketOrder.setStatus(TicketOrderStatus.FAILED);
        }else if(orderStatusVo.getOrderstate().equals("161")){
        	ticketOrder.setStatus(TicketOrderStatus.SUCCESS);
        	voucher.setStatus(PrintStatus.YES);
        }else if(orderStatusVo.getOrderstate().equals("251")){
        	ticketOrder.setStatus(TicketOrderStatus.REVOKED);
        }else if(orderStatusVo.getOrderstate().equals("50")){
        	ticketOrder.setStatus(TicketOrderStatus.CANCELED);
        }
    	
    	ticketOrder.setVoucher(voucher);
    	return  ticketOrder;
    }

	public void setTicketOrder(TicketOrder ticketOrder) {
		this.ticketOrder = ticketOrder;
	}
	
}
