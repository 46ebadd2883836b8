/*
 * JPA entity holding a recharge statistics row for one benefit card in
 * CEC_BenefitCardRechargeStat, joined through cardId. The recharge count, recharge amount and
 * cumulative count start at 0, while endDate, statDate and rechargeDate all start null and mean
 * nothing until they are set. The entity only stores values and computes no sums itself.
 */
package cn.ellator.cec.core.entity;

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
@Table(name = "CEC_BenefitCardRechargeStat")
public class BenefitCardRechargeStat extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 权益卡
	 */
	@ManyToOne
	@JoinColumn(name = "cardId")
	private BenefitCard card;

	/**
	 * 充值次数
	 */
	private Integer rechargeCount = 0;

	/**
	 * 充值金额
	 */
	private Double rechargeAmount = 0D;

	/**
	 * 累计次数
	 */
	private Integer totalDiscountCount = 0;

	/**
	 * 有效截止日期
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date endDate;

	/**
	 * 统计时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date statDate;

	/**
	 * 充值时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date rechargeDate;

	public BenefitCard getCard() {
		return card;
	}

	public void setCard(BenefitCard card) {
		this.card = card;
	}

	public Integer getRechargeCount() {
		return rechargeCount;
	}

	/**
	 * The count is a plain stored Integer, so null is accepted here even though the field starts
	 * at 0.
	 */
	public void setRechargeCount(Integer rechargeCount) {
		this.rechargeCount = rechargeCount;
	}

	public Double getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(Double rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public Integer getTotalDiscountCount() {
		return totalDiscountCount;
	}

	public void setTotalDiscountCount(Integer totalDiscountCount) {
		this.totalDiscountCount = totalDiscountCount;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getStatDate() {
		return statDate;
	}

	/**
	 * statDate and rechargeDate are separate timestamps, and both keep the time of day because
	 * they are mapped as TIMESTAMP.
	 */
	public void setStatDate(Date statDate) {
		this.statDate = statDate;
	}

	public Date getRechargeDate() {
		return rechargeDate;
	}

	public void setRechargeDate(Date rechargeDate) {
		this.rechargeDate = rechargeDate;
	}
}
