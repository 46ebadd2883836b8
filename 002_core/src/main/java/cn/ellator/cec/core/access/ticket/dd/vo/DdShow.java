/*
 * Maps one DD show from JSON. Jackson fills the code, film code, start and end times and standard
 * price, and sends the hall id, name and seat count into an embedded Hall. The minimum price, show
 * time, expiry, duration and show type have only setters, for values set after parsing. Cinema and
 * film have only getters.
 */
package cn.ellator.cec.core.access.ticket.dd.vo;

import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Film;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.enums.ShowType;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * 大地场次：接口返回的场次（时间为秒数，价格以分计）及由其算出的场次属性.
 */
public class DdShow {

	@JsonProperty("showid")
	private String code; // 场次编码
	@JsonProperty("filmcode")
	private String filmCode; // 影片编码
	/**
	 * java.util.Date takes milliseconds, so multiply this value by 1000 before building a Date
	 * from it.
	 */
	@JsonProperty("starttime")
	private Long startTime; // 开映时间（秒）
	@JsonProperty("endtime")
	private Long endTime; // 结束时间（秒）
	@JsonProperty("standardprice")
	private Double stdPrice; // 标准价
	/**
	 * Created up front, so the hall setters can write into it during parsing whatever order the
	 * JSON fields arrive in.
	 */
	private Hall hall = new Hall();
	private Cinema cinema;
	private Film film;
	private Double minPrice;
	private Date showTime;
	private Date expireTime;
	private Integer duration;
	private ShowType showType;

	/**
	 * Jackson calls this for hallid; the value goes to the embedded Hall, not to a field of
	 * DdShow.
	 */
	@JsonProperty("hallid")
	public void setHallCode(String code) {
		hall.setCode(code);
	}

	@JsonProperty("hallname")
	public void setHallName(String name) {
		hall.setName(name);
	}

	@JsonProperty("seatcount")
	public void setHallSeatCount(Integer seatCount) {
		hall.setSeatCount(seatCount);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFilmCode() {
		return filmCode;
	}

	public Long getStartTime() {
		return startTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public Double getStdPrice() {
		return stdPrice;
	}

	public void setStdPrice(Double stdPrice) {
		this.stdPrice = stdPrice;
	}

	public Hall getHall() {
		return hall;
	}

	public Cinema getCinema() {
		return cinema;
	}

	public Film getFilm() {
		return film;
	}

	public void setMinPrice(Double minPrice) {
		this.minPrice = minPrice;
	}

	public void setShowTime(Date showTime) {
		this.showTime = showTime;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public void setShowType(ShowType showType) {
		this.showType = showType;
	}
}
