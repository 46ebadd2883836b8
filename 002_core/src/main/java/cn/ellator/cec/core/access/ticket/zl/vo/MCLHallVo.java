/*
 * Plain hall record with public code, name and seat count fields.
 */
package cn.ellator.cec.core.access.ticket.zl.vo;

/**
 * 影厅
 */
public class MCLHallVo {

	public String code;

	public String name;

	public Integer seatCount;
}
