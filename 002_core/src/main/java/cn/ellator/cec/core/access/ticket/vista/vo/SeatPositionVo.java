/*
 * Vista seat position given by area number, row index and column index, all boxed so that missing
 * values read as null.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 座位位置
 */
public class SeatPositionVo {

	@JsonProperty("AreaNumber")
	private Integer areaNumber;

	@JsonProperty("RowIndex")
	private Integer rowIndex;

	@JsonProperty("ColumnIndex")
	private Integer columnIndex;

	public Integer getAreaNumber() {
		return areaNumber;
	}

	public Integer getRowIndex() {
		return rowIndex;
	}

	public Integer getColumnIndex() {
		return columnIndex;
	}
}
