/*
 * JPA entity for a benefit card in table CEC_BenefitCard, linked many-to-one to its card type,
 * channel and first cinema through typeId, channelId and firstCinemaId. The opening amount, both
 * discount sums and both counts start at 0, and the opening time defaults to the moment the object
 * is built, so a new card saves with no null totals. The class only holds values: no method here
 * changes the counters, ties the remaining count to the cumulative one, or checks them against
 * endDate.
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
@Table(name = "CEC_BenefitCard")
public class BenefitCard extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 卡号
	 */
	private String code;

	/**
	 * 卡类
	 */
	@ManyToOne
	@JoinColumn(name = "typeId")
	private BenefitCardType type;

	/**
	 * 渠道
	 */
	@ManyToOne
	@JoinColumn(name = "channelId")
	private Channel channel;

	/**
	 * 开卡影院
	 */
	@ManyToOne
	@JoinColumn(name = "firstCinemaId")
	private Cinema firstCinema;

	/**
	 * 开卡金额
	 */
	private Double initAmount = 0D;

	/**
	 * 累计优惠金额-票
	 */
	private Double discountAmount = 0D;

	/**
	 * 累计优惠金额-卖品
	 */
	private Double discountSnackAmount = 0D;

	/**
	 * 剩余次数
	 */
	private Integer availableDiscountCount = 0;

	/**
	 * 累计次数
	 */
	private Integer totalDiscountCount = 0;

	/**
	 * 开卡时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate = new Date();

	/**
	 * 有效截止日期
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date endDate;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public BenefitCardType getType() {
		return type;
	}

	public void setType(BenefitCardType type) {
		this.type = type;
	}

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public Cinema getFirstCinema() {
		return firstCinema;
	}

	public void setFirstCinema(Cinema firstCinema) {
		this.firstCinema = firstCinema;
	}

	public Double getInitAmount() {
		return initAmount;
	}

	public void setInitAmount(Double initAmount) {
		this.initAmount = initAmount;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public Double getDiscountSnackAmount() {
		return discountSnackAmount;
	}

	public void setDiscountSnackAmount(Double discountSnackAmount) {
		this.discountSnackAmount = discountSnackAmount;
	}

	/**
	 * The remaining count is stored on its own and starts at 0, and nothing in this class lowers
	 * it when totalDiscountCount rises.
	 */
	public Integer getAvailableDiscountCount() {
		return availableDiscountCount;
	}

	public void setAvailableDiscountCount(Integer availableDiscountCount) {
		this.availableDiscountCount = availableDiscountCount;
	}

	public Integer getTotalDiscountCount() {
		return totalDiscountCount;
	}

	public void setTotalDiscountCount(Integer totalDiscountCount) {
		this.totalDiscountCount = totalDiscountCount;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		// Overrides the construction-time default; when the entity is loaded, Hibernate sets the
		// stored timestamp over it.
		this.createDate = createDate;
	}

	/**
	 * endDate has no default, so a new card has a null expiry until it is set.
	 */
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
