/*
 * Represents one seat of a particular show and is serializable. createBySeat builds it from a hall
 * Seat, copying the layout fields unchanged and turning the seat's enabled status into a sell
 * status. Afterwards the sell status can be changed through setStatus without touching the hall
 * seat.
 */
package cn.ellator.cec.core.model;

import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.enums.EnabledStatus;
import cn.ellator.cec.core.enums.SeatType;
import cn.ellator.cec.core.enums.SellStatus;

import java.io.Serializable;

public class ShowSeat implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 座位编码
	 */
	private String code;

	/**
	 * 座位分区编码
	 */
	private String groupCode;

	/**
	 * 行号
	 */
	private String rowNum;

	/**
	 * 列号
	 */
	private String colNum;

	/**
	 * 横坐标
	 */
	private Integer xCoord;

	/**
	 * 纵坐标
	 */
	private Integer yCoord;

	/**
	 * 座位类型
	 */
	private SeatType type;

	/**
	 * 售卖状态
	 */
	private SellStatus status;

	/**
	 * 按影厅座位创建场次座位，停用的座位不可售
	 */
	public static ShowSeat createBySeat(Seat seat) {
		ShowSeat showSeat = new ShowSeat();
		showSeat.setCode(seat.getCode());
		showSeat.setGroupCode(seat.getGroupCode());
		showSeat.setRowNum(seat.getRowNum());
		showSeat.setColNum(seat.getColNum());
		// The coordinates are Integers and are copied as-is, including null.
		showSeat.setXCoord(seat.getXCoord());
		showSeat.setYCoord(seat.getYCoord());
		showSeat.setType(seat.getType());
		// Only EnabledStatus.DISABLED maps to SellStatus.DISABLED. ENABLED and a null status both
		// give ENABLED, so a seat with no status is treated as sellable.
		showSeat.setStatus(seat.getStatus() == EnabledStatus.DISABLED ? SellStatus.DISABLED : SellStatus.ENABLED);
		return showSeat;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getRowNum() {
		return rowNum;
	}

	public void setRowNum(String rowNum) {
		this.rowNum = rowNum;
	}

	public String getColNum() {
		return colNum;
	}

	public void setColNum(String colNum) {
		this.colNum = colNum;
	}

	public Integer getXCoord() {
		return xCoord;
	}

	public void setXCoord(Integer xCoord) {
		this.xCoord = xCoord;
	}

	public Integer getYCoord() {
		return yCoord;
	}

	public void setYCoord(Integer yCoord) {
		this.yCoord = yCoord;
	}

	public SeatType getType() {
		return type;
	}

	public void setType(SeatType type) {
		this.type = type;
	}

	public SellStatus getStatus() {
		return status;
	}

	public void setStatus(SellStatus status) {
		this.status = status;
	}
}
