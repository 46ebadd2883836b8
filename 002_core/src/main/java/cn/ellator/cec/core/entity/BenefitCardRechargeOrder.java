/*
 * JPA entity for one recharge of a benefit card, in table CEC_BenefitCardRechargeOrder, joined
 * many-to-one to the card through cardId. A new order has amount 0, count 0, a creation time set
 * at construction and status UNPAID, stored through the IEnum type. endDate stays null until it is
 * set.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.BenefitCardRechargeStatus;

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
@Table(name = "CEC_BenefitCardRechargeOrder")
public class BenefitCardRechargeOrder extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 权益卡
	 */
	@ManyToOne
	@JoinColumn(name = "cardId")
	private BenefitCard card;

	/**
	 * 充值金额
	 */
	private Double amount = 0D;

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
	 * 充值时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate = new Date();

	/**
	 * 充值状态
	 */
	@Type(type = "IEnum")
	private BenefitCardRechargeStatus status = BenefitCardRechargeStatus.UNPAID;

	public BenefitCard getCard() {
		return card;
	}

	public void setCard(BenefitCard card) {
		this.card = card;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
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
		// This endDate is separate from BenefitCard.endDate, and nothing in this class copies one
		// to the other.
		this.endDate = endDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public BenefitCardRechargeStatus getStatus() {
		return status;
	}

	/**
	 * The setter is the only way the status changes, and it enforces no order, so any status may
	 * follow any other.
	 */
	public void setStatus(BenefitCardRechargeStatus status) {
		this.status = status;
	}
}
