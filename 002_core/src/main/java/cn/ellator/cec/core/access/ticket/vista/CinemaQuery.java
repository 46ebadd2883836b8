/*
 * Builds a JSON OData request for one cinema's sessions. It filters on that cinema id and on
 * showtimes before a cutoff seven days after now, and selects the session, film, screen,
 * seat-count and sales fields.
 */
package cn.ellator.cec.core.access.ticket.vista;

import cn.ellator.cec.core.util.DateUtil;

import java.util.Calendar;

public class CinemaQuery extends VistaQuery {

	public CinemaQuery(String noGBCode) {
		// 影院计划请求url
		setAction("OData.svc/Sessions");
		// 返回信息格式
		addQueryParam("$format", "json");
		// 默认获取一周内的排期
		Calendar cal = Calendar.getInstance();
		// The cutoff comes from the current clock, so the same query built on different days
		// covers a different window.
		cal.add(Calendar.DAY_OF_YEAR, 7);
		String dateStr = DateUtil.getYearmonthDay(cal.getTime());
		addQueryParam("$filter", "CinemaId eq '" + noGBCode + "' and Showtime lt datetime'" + dateStr + "'");
		addQueryParam("$select", "SessionId,ScheduledFilmId,Showtime,ScreenNumber,ScreenName,SeatsAvailable,AllowTicketSales");
	}
	
}
