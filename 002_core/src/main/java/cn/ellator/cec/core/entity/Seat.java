/*
 * Physical seat in the CEC_Seat table, owned by a hall through the hallId column, which backs
 * Hall.seats. It stores the seat code, group code and row and column labels as strings, integer x
 * and y layout coordinates, and a seat type and enabled status, both of which go through a named
 * Hibernate custom type. TicketOrderItem keeps its own string copies of the same four seat labels
 * rather than linking to Seat.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.EnabledStatus;
import cn.ellator.cec.core.enums.SeatType;

import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "CEC_Seat")
public class Seat extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 影厅
	 */
	@ManyToOne
	@JoinColumn(name = "hallId")
	private Hall hall;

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
	@Type(type = "IEnum")
	private SeatType type;

	/**
	 * 座位状态
	 */
	@Type(type = "IEnum")
	private EnabledStatus status;

	public Hall getHall() {
		return hall;
	}

	public void setHall(Hall hall) {
		this.hall = hall;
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

	/**
	 * Because of the two leading capitals, JavaBeans introspection names this property XCoord, not
	 * xCoord. Anything that binds by bean property name must use that spelling, and the same holds
	 * for getYCoord.
	 */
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

	public EnabledStatus getStatus() {
		return status;
	}

	public void setStatus(EnabledStatus status) {
		this.status = status;
	}
}
