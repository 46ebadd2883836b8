/*
 * Records consumption totals for one benefit card at one stat time: ticket and snack counts and
 * amounts, plus the time of consumption. Each row points to its card through the cardStatId
 * column. Hibernate Search indexes both dates whole, without text analysis, through DateBridge, so
 * they can be filtered and range-queried in the index.
 */
package cn.ellator.cec.core.entity;

import coo.core.hibernate.search.DateBridge;
import coo.core.model.UuidEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.search.annotations.Analyze;
import org.hibernate.search.annotations.Field;
import org.hibernate.search.annotations.FieldBridge;
import org.hibernate.search.annotations.IndexedEmbedded;

@Entity
@Table(name = "CEC_BenefitCardConsumeStat")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class BenefitCardConsumeStat extends UuidEntity 
	implements Serializable 
{

	private static final long serialVersionUID = -4075366098850499981L;

	/**
	 * 绑定卡
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "cardStatId")
	@IndexedEmbedded(includePaths = {"id", "channel.id", "firstCinema.id"})
	private BenefitCard card;

	/**
	 * 售票数量
	 */
	private Integer ticketCount = 0;
	
	/**
	 * 售票金额
	 */
	private Double ticketAmount = 0D;
	
	/**
	 * 售品数量
	 */
	private Integer snackCount = 0;
	
	/**
	 * 售品金额
	 */
	private Double snackAmount = 0D;
	
	/**
	 * 统计时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@OrderBy("desc")
	@Field(analyze=Analyze.NO, bridge = @FieldBridge(impl = DateBridge.class))
	private Date statDate;
	
	/**
	 * 消费时间（观影时间）
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Field(analyze=Analyze.NO, bridge = @FieldBridge(impl = DateBridge.class))
	private Date consumeDate;

	/**
	 * card is fetched lazily, so the returned object may be an uninitialized proxy that needs an
	 * open session before fields beyond its id are read.
	 */
	public BenefitCard getCard() {
		return card;
	}

	public void setCard(BenefitCard card) {
		this.card = card;
	}

	/**
	 * The four counters start at 0 on a new instance, so totals can be added to them directly; the
	 * setters still store null if given one.
	 */
	public Integer getTicketCount() {
		return ticketCount;
	}

	public void setTicketCount(Integer ticketCount) {
		this.ticketCount = ticketCount;
	}

	public Double getTicketAmount() {
		return ticketAmount;
	}

	public void setTicketAmount(Double ticketAmount) {
		this.ticketAmount = ticketAmount;
	}

	public Integer getSnackCount() {
		return snackCount;
	}

	public void setSnackCount(Integer snackCount) {
		this.snackCount = snackCount;
	}

	public Double getSnackAmount() {
		return snackAmount;
	}

	public void setSnackAmount(Double snackAmount) {
		this.snackAmount = snackAmount;
	}

	public Date getStatDate() {
		return statDate;
	}

	public void setStatDate(Date statDate) {
		this.statDate = statDate;
	}

	public Date getConsumeDate() {
		return consumeDate;
	}

	public void setConsumeDate(Date consumeDate) {
		this.consumeDate = consumeDate;
	}
}
