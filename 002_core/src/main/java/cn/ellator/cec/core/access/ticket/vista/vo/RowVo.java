/*
 * Vista seat row: the row's physical name and its seats; the list stays empty when Seats is
 * absent.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 座位排
 */
public class RowVo {

	/**
	 * 排名
	 */
	@JsonProperty("PhysicalName")
	private String physicalName;

	@JsonProperty("Seats")
	private List<SeatVo> seats = new ArrayList<SeatVo>();

	public String getPhysicalName() {
		return physicalName;
	}

	public List<SeatVo> getSeats() {
		return seats;
	}
}
