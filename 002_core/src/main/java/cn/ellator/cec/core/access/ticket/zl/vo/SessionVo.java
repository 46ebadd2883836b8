/*
 * Order session record whose sessionId Jackson reads from the JSON property named SessionId.
 */
package cn.ellator.cec.core.access.ticket.zl.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 订单中的场次（维坦订单报文）
 */
public class SessionVo {

	@JsonProperty("SessionId")
	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}
}
