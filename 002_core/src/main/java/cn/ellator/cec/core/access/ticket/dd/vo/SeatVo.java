/*
 * Maps a DD seat from JSON through JsonProperty on private fields, exposed only through getters.
 */
package cn.ellator.cec.core.access.ticket.dd.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 大地座位：影厅座位、出票座位.
 */
public class SeatVo {

	@JsonProperty("sectionid")
	private String groupCode; // 座位分区编码
	@JsonProperty("rowname")
	private String rowNum; // 行号
	@JsonProperty("colname")
	private String colNum; // 列号
	/**
	 * The JsonProperty names on the fields fix the JSON keys xcoord and ycoord, whatever the
	 * getter names getxCoord and getyCoord are.
	 */
	@JsonProperty("xcoord")
	private Integer xCoord; // 横坐标
	@JsonProperty("ycoord")
	private Integer yCoord; // 纵坐标
	@JsonProperty("type")
	private String type; // 座位类型：N、W 普通座，L、R 情侣座
	/**
	 * Filled only in replies that carry it; otherwise it stays null.
	 */
	@JsonProperty("ticketcode")
	private String ticketcode; // 影票编码（出票时返回）

	public String getGroupCode() {
		return groupCode;
	}

	public String getRowNum() {
		return rowNum;
	}

	public String getColNum() {
		return colNum;
	}

	public Integer getxCoord() {
		return xCoord;
	}

	public Integer getyCoord() {
		return yCoord;
	}

	public String getType() {
		return type;
	}

	public String getTicketcode() {
		return ticketcode;
	}
}
