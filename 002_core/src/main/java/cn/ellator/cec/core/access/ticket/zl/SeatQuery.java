/*
 * Builds the hall-seat request: a fixed method path with the hall's code sent as the HID
 * parameter.
 */
package cn.ellator.cec.core.access.ticket.zl;

import cn.ellator.cec.core.entity.Hall;

/**
 * 影厅座位查询
 */
public class SeatQuery extends ZlQuery {

	public SeatQuery(Hall hall) {
		setMethod("mclticketweb/GetHallSeat.aspx");
		addParam("HID", hall.getCode());
	}
}
