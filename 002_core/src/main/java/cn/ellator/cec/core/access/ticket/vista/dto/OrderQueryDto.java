/*
 * Vista booking status query that carries only the user session id, on top of ReqBaseDto.
 */
package cn.ellator.cec.core.access.ticket.vista.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 订单预订状态查询请求
 */
public class OrderQueryDto extends ReqBaseDto {

	@JsonProperty("UserSessionId")
	private String userSessionId;

	public void setUserSessionId(String userSessionId) {
		this.userSessionId = userSessionId;
	}
}
