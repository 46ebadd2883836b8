/*
 * Reads one Vista session: its ids, the show time text, the screen number and name, the free seat
 * count and whether sales are allowed.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 场次
 */
public class ShowVo {

	@JsonProperty("SessionId")
	private String sessionId;

	/**
	 * Same key as FilmReply.getFilmsMap, so it finds the session's film in that map.
	 */
	@JsonProperty("ScheduledFilmId")
	private String scheduledFilmId;

	/**
	 * 放映时间，格式 yyyy-MM-dd'T'HH:mm:ss
	 */
	@JsonProperty("Showtime")
	private String showtime;

	@JsonProperty("ScreenNumber")
	private String screenNumber;

	@JsonProperty("ScreenName")
	private String screenName;

	@JsonProperty("SeatsAvailable")
	private Integer seatsAvailable;

	/**
	 * Public with no getter; a primitive, so it reads false when the field is absent.
	 */
	@JsonProperty("AllowTicketSales")
	public boolean allowTicketSales;

	public String getSessionId() {
		return sessionId;
	}

	public String getScheduledFilmId() {
		return scheduledFilmId;
	}

	public String getShowtime() {
		return showtime;
	}

	public String getScreenNumber() {
		return screenNumber;
	}

	public String getScreenName() {
		return screenName;
	}

	public Integer getSeatsAvailable() {
		return seatsAvailable;
	}
}
