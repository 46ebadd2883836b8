/*
 * Refund request body carrying the cinema, booking number, reason, amount and booking fee. Each
 * field is mapped by @JsonProperty to a PascalCase JSON name and serialized through the inherited
 * toJson together with the ReqBaseDto client fields.
 */
package cn.ellator.cec.core.access.ticket.vista.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 退款申请
 * 
 */
public class RefundTicketDto extends ReqBaseDto {

  public String getCinemaId() {
	return cinemaId;
}

  @JsonProperty("CinemaId")
  private String cinemaId;
  public void setCinemaId(String cinemaId) {
	this.cinemaId = cinemaId;
}

  /**
   * 订单号
   */
  @JsonProperty("BookingNumber")
  private String bookingNumber;

  public String getBookingNumber() {
	return bookingNumber;
}

public void setBookingNumber(String bookingNumber) {
	this.bookingNumber = bookingNumber;
}

  /**
   * 退款理由
   */
  @JsonProperty("RefundReason")
  private String refundReason;

public String getRefundReason() {
	return refundReason;
}

public void setRefundReason(String refundReason) {
	this.refundReason = refundReason;
}

  /**
   * 退款金额
   */
  @JsonProperty("RefundAmount")
  private Integer refundAmount;

  /**
   * Boxed Integer, so an unset amount stays null and toJson writes it as JSON null rather than 0.
   */
  public Integer getRefundAmount() {
	return refundAmount;
}

public void setRefundAmount(Integer refundAmount) {
	this.refundAmount = refundAmount;
}

  /**
   * 退款手续费
   */
  @JsonProperty("RefundBookingFee")
  private String refundBookingFee;
  
  /**
   * Unlike the amount, the fee is held and sent as a string.
   */
  public String getRefundBookingFee() {
	return refundBookingFee;
}

public void setRefundBookingFee(String refundBookingFee) {
	this.refundBookingFee = refundBookingFee;
}
}
