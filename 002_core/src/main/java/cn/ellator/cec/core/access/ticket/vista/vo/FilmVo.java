/*
 * Reads a Vista scheduled film: its schedule id, short code and run time, all kept as strings.
 */
package cn.ellator.cec.core.access.ticket.vista.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 排期电影
 */
public class FilmVo {

	@JsonProperty("ScheduledFilmId")
	private String scheduledFilmId;

	/**
	 * 影片编码（国家编码）
	 */
	@JsonProperty("ShortCode")
	private String shortCode;

	/**
	 * 片长（分钟）
	 */
	@JsonProperty("RunTime")
	private String runTime;

	public String getScheduledFilmId() {
		return scheduledFilmId;
	}

	public String getShortCode() {
		return shortCode;
	}

	/**
	 * Returns text; callers must parse it to get minutes as a number.
	 */
	public String getRunTime() {
		return runTime;
	}
}
