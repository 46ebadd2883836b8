/*
 * Settlement rule in the CEC_CinemaRule table that ties a settlement price to one cinema over a
 * date range kept at DATE precision. The cinemaId column here owns the link behind Cinema.rules,
 * and Cinema.getMatchedRule calls isMatched on each rule in turn.
 */
package cn.ellator.cec.core.entity;

import coo.base.util.DateUtils;
import coo.core.model.UuidEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CEC_CinemaRule")
public class CinemaRule extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 影院
	 */
	@ManyToOne
	@JoinColumn(name = "cinemaId")
	private Cinema cinema;

	/**
	 * 开始日期
	 */
	@Temporal(TemporalType.DATE)
	private Date startDate;

	/**
	 * 结束日期
	 */
	@Temporal(TemporalType.DATE)
	private Date endDate;

	/**
	 * 结算价
	 */
	private Double settlePrice;

	/**
	 * 场次在规则日期内（含结束日）
	 */
	public boolean isMatched(Show show) {
		// The upper bound moves to the day after endDate because DATE values sit at midnight. For
		// a rule from 1 to 3 June the bound becomes 4 June, so a show at 3 June 20:00 matches, but
		// it would fall outside if the bound stayed at 3 June. The show time must not be null.
		return DateUtils.getInterval(startDate, DateUtils.getNextDay(endDate)).contains(show.getShowTime().getTime());
	}

	public Cinema getCinema() {
		return cinema;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Double getSettlePrice() {
		return settlePrice;
	}

	public void setSettlePrice(Double settlePrice) {
		this.settlePrice = settlePrice;
	}
}
