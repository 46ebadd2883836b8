/*
 * Vista booking query body: the cinema id, the booking id and number, and the flag that asks for
 * transaction status on a single match, all as strings.
 */
package cn.ellator.cec.core.access.ticket.vista.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 订单（取票信息）查询请求
 */
public class PrintQueryDto extends ReqBaseDto {

	@JsonProperty("CinemaId")
	private String cinemaId;

	@JsonProperty("BookingId")
	private String bookingId;

	@JsonProperty("BookingNumber")
	private String bookingNumber;

	/**
	 * Held as a string rather than a boolean, so exactly the text set here is sent.
	 */
	@JsonProperty("ReturnTransactionStatusInfoIfSingleBookingMatch")
	private String returnTransactionStatusInfoIfSingleBookingMatch;

	public void setCinemaId(String cinemaId) {
		this.cinemaId = cinemaId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public void setBookingNumber(String bookingNumber) {
		this.bookingNumber = bookingNumber;
	}

	public void setReturnTransactionStatusInfoIfSingleBookingMatch(String returnTransactionStatusInfoIfSingleBookingMatch) {
		this.returnTransactionStatusInfoIfSingleBookingMatch = returnTransactionStatusInfoIfSingleBookingMatch;
	}
}
