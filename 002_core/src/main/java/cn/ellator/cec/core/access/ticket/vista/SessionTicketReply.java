/*
 * Holds the ticket types parsed from "Tickets" and reduces them to one TicketPriceVo holding a
 * ticket type code, a minimum price and a standard price.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.access.ticket.vista.vo.SessionTicketVo;
import cn.ellator.cec.core.access.ticket.vista.vo.TicketPriceVo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 场次票种查询
 * 
 */
public class SessionTicketReply extends VistaReply {
	
	@JsonProperty("ResponseCode")
	public String responseCode;
	
	@JsonProperty("Tickets")
	private List<SessionTicketVo> tickets = new ArrayList<SessionTicketVo>();

	public TicketPriceVo getTicket(){
		
		TicketPriceVo priceVo = new TicketPriceVo();
		
		// Later tickets overwrite earlier ones, so the last match wins. A ticket sets the type
		// code and minimum price when it has fewer than three channels and one of them contains
		// "DYW", or when its description contains "兜有". A description containing "标准票" sets the
		// standard price. An empty list returns a TicketPriceVo with nothing set.
		for(SessionTicketVo ticket:tickets){
			
			if(ticket.getSalesChannels().size() < 3){
				
				for(String saleChannel:ticket.getSalesChannels()){
					if(saleChannel.contains("DYW")){
						priceVo.setTicketTypeCode(ticket.getTicketTypeCode());
						priceVo.setMinPriceInCents(ticket.getPriceInCents());
					}
				}
			}
			
			if(ticket.getDescription().contains("兜有")){
				priceVo.setTicketTypeCode(ticket.getTicketTypeCode());
				priceVo.setMinPriceInCents(ticket.getPriceInCents());
			}
			
			if(ticket.getDescription().contains("标准票")){
				priceVo.setStandPriceInCents(ticket.getPriceInCents());
			}
			
		}

		return priceVo;
	}

}
