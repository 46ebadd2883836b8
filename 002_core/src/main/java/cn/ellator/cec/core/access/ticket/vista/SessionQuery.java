/*
 * Builds an OData request for the Sessions endpoint, limited to one cinema and to showtimes after
 * a start day and, in the second form, before an end day. Both constructors set the action, ask
 * for JSON, compose the $filter expression and trim the returned fields with $select. The cinema
 * code in the filter is the cinema's "noGB" ticket setting, read through getNoGBCode.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.util.DateUtil;

import java.util.Date;

/**
 * 场次查询
 * 
 */
public class SessionQuery extends VistaQuery {

	public SessionQuery(Cinema cinema, Date startDate) {
		setAction("OData.svc/Sessions");
		addQueryParam("$format", "json");
		String code = getNoGBCode(cinema);
		String yearmonthDay = DateUtil.getYearmonthDay(startDate);
		StringBuilder sb = new StringBuilder();
		// "gt" is a strict comparison, so a session whose showtime equals the formatted start
		// value is not returned.
		sb.append("CinemaId eq '").append(code).append("' and Showtime gt datetime'").append(yearmonthDay).append("'");
		addQueryParam("$filter", sb.toString());
		addQueryParam("$select", "SessionId,ScheduledFilmId,Showtime,ScreenNumber,ScreenName,SeatsAvailable,AllowTicketSales");
	}

	public SessionQuery(Cinema cinema, Date startDate, Date endDate) {
		setAction("OData.svc/Sessions");
		addQueryParam("$format", "json");
		String code = getNoGBCode(cinema);
		String yearmonthDay1 = DateUtil.getYearmonthDay(startDate);
		String yearmonthDay2 = DateUtil.getYearmonthDay(endDate);
		StringBuilder sb = new StringBuilder();
		// Both bounds are strict, and with a start value not before the end value the filter
		// matches nothing.
		sb.append("CinemaId eq '").append(code).append("' and Showtime gt datetime'").append(yearmonthDay1)
				.append("' and Showtime lt datetime'").append(yearmonthDay2).append("'");
		addQueryParam("$filter", sb.toString());
		addQueryParam("$select", "SessionId,ScheduledFilmId,Showtime,ScreenNumber,ScreenName,SeatsAvailable,AllowTicketSales");
	}

}
