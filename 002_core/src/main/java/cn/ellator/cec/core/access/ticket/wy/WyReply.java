/*
 * Holds the WY status and lets Jackson skip other fields, which subclasses may map.
 */
package cn.ellator.cec.core.access.ticket.wy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * WY接口响应：状态"0"为成功，其余字段由各响应按需读取
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WyReply {
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
