/*
 * Builds a hall-list request to queryHalls.xml, passing the given cinema code as cinemaCode.
 */
package cn.ellator.cec.core.access.ticket.ngc;

/**
 * 厅信息
 * 
 * 
 */
public class HallQuery extends NgcQuery {
	public HallQuery(String cinemaCode) {
		setAction("queryHalls.xml");
		addParam("cinemaCode", cinemaCode);
	}

}
