/*
 * Scheduled screening in the CEC_Show table. It links a cinema, a hall and a film by foreign key
 * and stores its own show code, film code, show time, expire time, duration in minutes, show type,
 * standard and minimum prices and provider. CinemaRule.isMatched reads the show time to pick a
 * settlement rule, and isValid uses the same time to tell whether the show is still ahead.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.Provider;
import cn.ellator.cec.core.enums.ShowType;

import coo.core.model.UuidEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "CEC_Show")
public class Show extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 影院
	 */
	@ManyToOne
	@JoinColumn(name = "cinemaId")
	private Cinema cinema;

	/**
	 * 影厅
	 */
	@ManyToOne
	@JoinColumn(name = "hallId")
	private Hall hall;

	/**
	 * 影片
	 */
	@ManyToOne
	@JoinColumn(name = "filmId")
	private Film film;

	/**
	 * 场次编码
	 */
	private String code;

	/**
	 * 影片编码
	 */
	private String filmCode;

	/**
	 * 放映时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date showTime;

	/**
	 * 失效时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date expireTime;

	/**
	 * 时长（分钟）
	 */
	private Integer duration;

	/**
	 * 放映类型
	 */
	@Type(type = "IEnum")
	private ShowType showType;

	/**
	 * 标准价
	 */
	private Double stdPrice;

	/**
	 * 最低价
	 */
	private Double minPrice;

	/**
	 * 接口提供商
	 */
	@Type(type = "IEnum")
	private Provider provider;

	/**
	 * 场次未开映时有效
	 */
	public boolean isValid() {
		// The check runs against the clock at call time, and after() is strict, so a 19:30 show is
		// valid at 19:29 and invalid from 19:30 on. A null show time counts as invalid, and
		// expireTime plays no part here.
		return showTime != null && showTime.after(new Date());
	}

	public Cinema getCinema() {
		return cinema;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

	public Hall getHall() {
		return hall;
	}

	public void setHall(Hall hall) {
		this.hall = hall;
	}

	public Film getFilm() {
		return film;
	}

	public void setFilm(Film film) {
		this.film = film;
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

	public void setFilmCode(String filmCode) {
		this.filmCode = filmCode;
	}

	/**
	 * This must be non-null before the show is passed to CinemaRule.isMatched, which calls
	 * getTime() on it.
	 */
	public Date getShowTime() {
		return showTime;
	}

	public void setShowTime(Date showTime) {
		this.showTime = showTime;
	}

	public Date getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public ShowType getShowType() {
		return showType;
	}

	public void setShowType(ShowType showType) {
		this.showType = showType;
	}

	public Double getStdPrice() {
		return stdPrice;
	}

	public void setStdPrice(Double stdPrice) {
		this.stdPrice = stdPrice;
	}

	public Double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Double minPrice) {
		this.minPrice = minPrice;
	}

	public Provider getProvider() {
		return provider;
	}

	public void setProvider(Provider provider) {
		this.provider = provider;
	}
}
