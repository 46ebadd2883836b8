/*
 * Reads a refund reply through its own status field.
 */
package cn.ellator.cec.core.access.ticket.dd;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 退票响应.
 */
public class RefundTicketReply extends DdReply{
	
	@JsonIgnore
	private Boolean refunded;
	
	private String status;

	/**
	 * Returns true only when status is "0" and false for any other value. The result is recomputed
	 * on each call, so a value given to setRefunded is overwritten.
	 */
	public Boolean getRefunded() {

		if(this.status.equals("0")){
			refunded = Boolean.TRUE;
		}else{
			refunded=Boolean.FALSE;
		}
		
		return refunded;
	}
	
	

	public void setRefunded(Boolean refunded) {
		this.refunded = refunded;
	}

	@Override
	public String getStatus() {
		return status;
	}


	@Override
	public void setStatus(String status) {
		this.status = status;
	}
}
