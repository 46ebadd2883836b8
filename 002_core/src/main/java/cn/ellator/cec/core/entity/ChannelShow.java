/*
 * JPA entity for a show offered on a channel, in CEC_ChannelShow. It links to the channel, show,
 * cinema, hall and film through their own join columns and also stores its own copies of the show
 * code and show time, so those values stay as saved here even if the Show changes. It starts as a
 * NORMAL presell with ON shelf status, both stored through IEnum, and its settle and sale prices
 * start null.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.PresellType;
import cn.ellator.cec.core.enums.ShelveStatus;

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
@Table(name = "CEC_ChannelShow")
public class ChannelShow extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 渠道
	 */
	@ManyToOne
	@JoinColumn(name = "channelId")
	private Channel channel;

	/**
	 * 场次
	 */
	@ManyToOne
	@JoinColumn(name = "showId")
	private Show show;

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
	 * 渠道场次编码
	 */
	private String code;

	/**
	 * 场次编码
	 */
	private String showCode;

	/**
	 * 放映时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date showTime;

	/**
	 * 预售类型
	 */
	@Type(type = "IEnum")
	private PresellType presellType = PresellType.NORMAL;

	/**
	 * 上下架状态
	 */
	@Type(type = "IEnum")
	private ShelveStatus status = ShelveStatus.ON;

	/**
	 * 结算价
	 */
	private Double settlePrice;

	/**
	 * 销售价
	 */
	private Double salePrice;

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public Show getShow() {
		return show;
	}

	public void setShow(Show show) {
		this.show = show;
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

	/**
	 * SessionSeatQuery sends this value as the SID parameter, while code holds the channel's own
	 * show code.
	 */
	public String getShowCode() {
		return showCode;
	}

	public void setShowCode(String showCode) {
		this.showCode = showCode;
	}

	public Date getShowTime() {
		return showTime;
	}

	public void setShowTime(Date showTime) {
		this.showTime = showTime;
	}

	public PresellType getPresellType() {
		return presellType;
	}

	public void setPresellType(PresellType presellType) {
		this.presellType = presellType;
	}

	public ShelveStatus getStatus() {
		return status;
	}

	public void setStatus(ShelveStatus status) {
		this.status = status;
	}

	/**
	 * settlePrice and salePrice are separate values, with no check here that either is set or how
	 * one relates to the other.
	 */
	public Double getSettlePrice() {
		return settlePrice;
	}

	public void setSettlePrice(Double settlePrice) {
		this.settlePrice = settlePrice;
	}

	/**
	 * salePrice starts null, and although ChannelRule also has a sale price, nothing in this class
	 * copies it in.
	 */
	public Double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Double salePrice) {
		this.salePrice = salePrice;
	}
}
