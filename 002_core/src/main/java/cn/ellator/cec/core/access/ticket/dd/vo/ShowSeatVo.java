/*
 * Adds the seat's sale status text to the inherited DD seat fields.
 */
package cn.ellator.cec.core.access.ticket.dd.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 大地场次座位：座位及其售卖状态.
 */
public class ShowSeatVo extends SeatVo {

	@JsonProperty("status")
	private String status; // 座位状态：F 可售，其他不可售

	public String getStatus() {
		return status;
	}
}
