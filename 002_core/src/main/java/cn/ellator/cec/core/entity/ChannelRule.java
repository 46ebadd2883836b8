/*
 * JPA entity for a pricing rule within a rule group in CEC_ChannelRule, made of a date range, an
 * optional show type and a sale price. isMatched decides whether a given show falls under the
 * rule.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.ShowType;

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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "CEC_ChannelRule")
public class ChannelRule extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 规则组
	 */
	@ManyToOne
	@JoinColumn(name = "groupId")
	private ChannelRuleGroup group;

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
	 * 放映类型，为空时不限
	 */
	@Type(type = "IEnum")
	private ShowType showType;

	/**
	 * 销售价
	 */
	private Double salePrice;

	/**
	 * 场次在规则日期内（含结束日），且放映类型相符
	 */
	public boolean isMatched(Show show) {
		// The end is moved to the next day so that shows on endDate itself still match. For a rule
		// from day 1 to day 3, a show at 21:00 on day 3 matches and one on day 4 does not. A null
		// showType matches every show.
		return DateUtils.getInterval(startDate, DateUtils.getNextDay(endDate)).contains(show.getShowTime().getTime())
				&& (showType == null || showType == show.getShowType());
	}

	public ChannelRuleGroup getGroup() {
		return group;
	}

	public void setGroup(ChannelRuleGroup group) {
		this.group = group;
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

	public ShowType getShowType() {
		return showType;
	}

	public void setShowType(ShowType showType) {
		this.showType = showType;
	}

	public Double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Double salePrice) {
		this.salePrice = salePrice;
	}
}
