/*
 * JPA entity for a per-card statistics row in CEC_BenefitCardStat, joined to the channel and the
 * card through channelId and cardId. It keeps its own copies of the card code, opening amount and
 * opening time beside the recharge amount, so these can differ from the live BenefitCard once
 * either side changes. Amounts start at 0, and statDate and createDate start null.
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
@Table(name = "CEC_BenefitCardStat")
public class BenefitCardStat extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 渠道
	 */
	@ManyToOne
	@JoinColumn(name = "channelId")
	private Channel channel;

	/**
	 * 权益卡
	 */
	@ManyToOne
	@JoinColumn(name = "cardId")
	private BenefitCard card;

	/**
	 * 卡号
	 */
	private String code;

	/**
	 * 开卡金额
	 */
	private Double initAmount = 0D;

	/**
	 * 充值金额
	 */
	private Double rechargeAmount = 0D;

	/**
	 * 统计时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date statDate;

	/**
	 * 开卡时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public BenefitCard getCard() {
		return card;
	}

	public void setCard(BenefitCard card) {
		this.card = card;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Double getInitAmount() {
		return initAmount;
	}

	public void setInitAmount(Double initAmount) {
		this.initAmount = initAmount;
	}

	public Double getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(Double rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public Date getStatDate() {
		return statDate;
	}

	public void setStatDate(Date statDate) {
		this.statDate = statDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Unlike BenefitCard.createDate, this field has no default, so it stays null unless it is set.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
