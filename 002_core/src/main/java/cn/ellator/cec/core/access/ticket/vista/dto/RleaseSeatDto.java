/*
 * Request body holding only the user session id, sent as UserSessionId beside the inherited client
 * fields.
 */
package cn.ellator.cec.core.access.ticket.vista.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RleaseSeatDto extends ReqBaseDto{

	@JsonProperty("UserSessionId")
	private String UserSessionId;

	public String getUserSessionId() {
		return UserSessionId;
	}

	public void setUserSessionId(String userSessionId) {
		UserSessionId = userSessionId;
	}
	
	
}
