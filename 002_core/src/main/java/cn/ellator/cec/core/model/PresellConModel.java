/*
 * Carries query conditions for presale lookups: cinema, hall and film ids and a show date. All
 * four are strings with no defaults, so an unset condition is null and the date stays text.
 */
package cn.ellator.cec.core.model;


public class PresellConModel {
	/**
	 * 影院ID
	 */
	private String cinemaId;

	/**
	 * 影厅ID
	 */
	private String hallId;

	/**
	 * 影片ID
	 */
	private String filmId;

	/**
	 * 放映日期 yyyy-MM-dd
	 */
	private String showDate;

	public String getCinemaId() {
		return cinemaId;
	}

	public void setCinemaId(String cinemaId) {
		this.cinemaId = cinemaId;
	}

	public String getHallId() {
		return hallId;
	}

	public void setHallId(String hallId) {
		this.hallId = hallId;
	}

	public String getFilmId() {
		return filmId;
	}

	public void setFilmId(String filmId) {
		this.filmId = filmId;
	}

	public String getShowDate() {
		return showDate;
	}

	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}
}
