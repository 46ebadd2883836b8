/*
 * Order submission body made of a user session id, a nested PaymentInfo object and a
 * PerformPayment flag. The inherited toJson serializes it along with the ReqBaseDto client fields.
 */
package cn.ellator.cec.core.access.ticket.vista.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubmitOrderDto extends ReqBaseDto{

	@JsonProperty("UserSessionId")
	private String UserSessionId;
	/**
	 * Stays null until set, and toJson's ALWAYS inclusion then writes it as "PaymentInfo": null.
	 */
	@JsonProperty("PaymentInfo")
	private PaymentInfoDto paymentInfoDto;
	/**
	 * Defaults to false, so the flag is sent as false unless setPerformPayment(true) is called.
	 */
	@JsonProperty("PerformPayment")
	private boolean performPayment = false;
	
	
	public String getUserSessionId() {
		return UserSessionId;
	}
	public void setUserSessionId(String userSessionId) {
		UserSessionId = userSessionId;
	}
	public PaymentInfoDto getPaymentInfoDto() {
		return paymentInfoDto;
	}
	public void setPaymentInfoDto(PaymentInfoDto paymentInfoDto) {
		this.paymentInfoDto = paymentInfoDto;
	}
	public boolean isPerformPayment() {
		return performPayment;
	}
	public void setPerformPayment(boolean performPayment) {
		this.performPayment = performPayment;
	}
	
	
	/**
	 * Static nested type, so it can be built without an outer instance; its four fields become the
	 * properties of the PaymentInfo object.
	 */
	public static class PaymentInfoDto{
		@JsonProperty("CardNumber")
		private String cardNumber;
		@JsonProperty("CardType")
		private String cardType;
		/**
		 * Primitive int, so it defaults to 0 and is always written, unlike the nullable strings
		 * beside it.
		 */
		@JsonProperty("PaymentValueCents")
		private int paymentValueCents;
		@JsonProperty("PaymentTenderCategory") 
		private String paymentTenderCategory;
		public String getCardNumber() {
			return cardNumber;
		}
		public void setCardNumber(String cardNumber) {
			this.cardNumber = cardNumber;
		}
		public String getCardType() {
			return cardType;
		}
		public void setCardType(String cardType) {
			this.cardType = cardType;
		}
		public int getPaymentValueCents() {
			return paymentValueCents;
		}
		public void setPaymentValueCents(int paymentValueCents) {
			this.paymentValueCents = paymentValueCents;
		}
		public String getPaymentTenderCategory() {
			return paymentTenderCategory;
		}
		public void setPaymentTenderCategory(String paymentTenderCategory) {
			this.paymentTenderCategory = paymentTenderCategory;
		}
	}
}
