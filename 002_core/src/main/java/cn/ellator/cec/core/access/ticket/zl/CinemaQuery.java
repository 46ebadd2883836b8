/*
 * Requests info for one cinema, passing its code as the CID param.
 */
package cn.ellator.cec.core.access.ticket.zl;

/**
 * 影院及影厅查询
 */
public class CinemaQuery extends ZlQuery {

	public CinemaQuery(String cinemaCode) {
		setMethod("mclticketweb/CinemaInfo.aspx");
		addParam("CID", cinemaCode);
	}
}
