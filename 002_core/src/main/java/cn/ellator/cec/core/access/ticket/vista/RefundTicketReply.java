/*
 * Maps Vista's refund result code to a yes/no flag.
 */
package cn.ellator.cec.core.access.ticket.vista;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RefundTicketReply extends VistaReply {

	@JsonIgnore
	private Boolean refunded;
	
	/**
	 * 退票响应,0为退票成功
	 */
	@JsonProperty("ResultCode")
	private String resultCode;

	public Boolean getRefunded() {
		// Only a ResultCode of 0 counts as refunded. The computed flag overwrites any value given
		// to setRefunded, and a null code throws.
		if (resultCode.equals("0")) {
			this.refunded = true;
		} else {
			this.refunded = false;
		}
		return refunded;
	}

	public void setRefunded(Boolean refunded) {
		this.refunded = refunded;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	
}
