/*
 * Reads a Vista session ticket type: its code, description, price in cents and the sales channels
 * it applies to.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 场次票种
 */
public class SessionTicketVo {

	@JsonProperty("TicketTypeCode")
	private String ticketTypeCode;

	@JsonProperty("Description")
	private String description;

	/**
	 * Whole cents as a Long; divide by 100 for the unit price, so 3500 gives 35.00.
	 */
	@JsonProperty("PriceInCents")
	private Long priceInCents;

	/**
	 * 销售渠道
	 */
	@JsonProperty("SalesChannels")
	private List<String> salesChannels = new ArrayList<String>();

	public String getTicketTypeCode() {
		return ticketTypeCode;
	}

	public String getDescription() {
		return description;
	}

	public Long getPriceInCents() {
		return priceInCents;
	}

	public List<String> getSalesChannels() {
		return salesChannels;
	}
}
