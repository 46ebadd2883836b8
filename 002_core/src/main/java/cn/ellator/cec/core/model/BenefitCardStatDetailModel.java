/*
 * Builds the detail row for one card's statistics from its stat record, its recharge records and
 * its consumption records. The constructor does all the work: it copies the card and stat id,
 * totals recharges, totals ticket and snack consumption, then derives settlement and discount
 * sums. Lifetime totals come from the card itself, while period figures come from the passed
 * lists.
 */
package cn.ellator.cec.core.model;

import cn.ellator.cec.core.entity.BenefitCard;
import cn.ellator.cec.core.entity.BenefitCardConsumeStat;
import cn.ellator.cec.core.entity.BenefitCardRechargeStat;
import cn.ellator.cec.core.entity.BenefitCardStat;

import coo.base.util.CollectionUtils;
import coo.base.util.NumberUtils;

import java.util.Date;
import java.util.List;

/**
 * 会员卡统计页面详情的model
 * @ClassName: cn.ellator.cec.core.model.BenefitCardStatDetailModel
 */
public class BenefitCardStatDetailModel {
	
	/** 会员卡详情 */
	private BenefitCard card;
	/** 统计ID */
	private String statId;
	/** 会员卡有效截止日期 */
	private Date endDate;
	/** 充值次数*/
	private Integer rechargeCardCount=0;
	/** 充值金额 */
	private Double rechargeCardAmount=0.0;
	/** 结算余额 */
	private Double settleAmount=0.0;
	/** 优惠金额-票 */
	private Double ticketAmount =0.0;
	/** 优惠次数-票 */
	private Integer ticketCount =0;
	/** 优惠金额-零食 */
	private Double snackAmount =0.0;
	/** 优惠次数-零食 */
	private Integer snackCount =0;
	/** 优惠金额 */
	private Double discountAmount =0.0;
	/** 累计金额 */
	private Double totalDiscountAmount= 0.0;
	/** 剩余次数 */
	private Integer availableDiscountCount=0;
	/** 累计次数 */
	private Integer totalDiscountCount=0;
	

	/**
	 * stat and its card must be non-null, since the card is used for the end date and the lifetime
	 * totals.
	 */
	public BenefitCardStatDetailModel(BenefitCardStat stat,
			List<BenefitCardRechargeStat> recharges, List<BenefitCardConsumeStat> consumes) {
		this.card=stat.getCard();
		this.statId=stat.getId();
		if(CollectionUtils.isNotEmpty(recharges)){
			// The end date is taken from the first recharge in list order, so the caller's
			// ordering decides which date is shown.
			this.endDate=recharges.get(0).getEndDate();
			this.rechargeCardCount=recharges.size();
			for(BenefitCardRechargeStat recharge : recharges){
				this.rechargeCardAmount = NumberUtils.add(this.rechargeCardAmount, recharge.getRechargeAmount());
			}
		}else{
			// With no recharges, the card's own end date is used and the recharge count and amount
			// stay zero.
			this.endDate=card.getEndDate();
		}
		// With no consumption records, both counts and amounts stay zero, so discountAmount below
		// comes out zero.
		if(CollectionUtils.isNotEmpty(consumes)){
			for(BenefitCardConsumeStat consume : consumes){
				// Counts are unboxed for the addition, so each record's ticket and snack counts
				// must be non-null.
				this.ticketCount = this.ticketCount + consume.getTicketCount();
				this.snackCount = this.snackCount + consume.getSnackCount();
				this.ticketAmount = NumberUtils.add(this.ticketAmount, consume.getTicketAmount());
				this.snackAmount = NumberUtils.add(this.snackAmount, consume.getSnackAmount());
			}
		}
		// Lifetime ticket plus snack discount from the card, unlike discountAmount, which sums
		// only the consumption records passed in.
		this.totalDiscountAmount = NumberUtils.add(card.getDiscountAmount(),card.getDiscountSnackAmount());
		this.availableDiscountCount = card.getAvailableDiscountCount();
		this.totalDiscountCount = card.getTotalDiscountCount();
		// Settlement is the card's initial amount plus all recharges; for example, an initial
		// 100.0 with recharges of 50.0 and 30.0 gives 180.0.
		this.settleAmount = NumberUtils.add(stat.getInitAmount(), this.rechargeCardAmount);
		// Computed after the loop so it uses the final ticket and snack totals; for example, 12.0
		// and 3.5 give 15.5.
		this.discountAmount = NumberUtils.add(ticketAmount, snackAmount);
	}
	

	public BenefitCard getCard() {
		return card;
	}

	public void setCard(BenefitCard card) {
		this.card = card;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Integer getRechargeCardCount() {
		return rechargeCardCount;
	}

	public void setRechargeCardCount(Integer rechargeCardCount) {
		this.rechargeCardCount = rechargeCardCount;
	}

	public Double getRechargeCardAmount() {
		return rechargeCardAmount;
	}

	/**
	 * Sets rechargeCardAmount, the field read by getRechargeCardAmount.
	 */
	public void setRechargeCardAmount(Double recharegeCardAmount) {
		rechargeCardAmount = recharegeCardAmount;
	}

	public Double getSettleAmount() {
		return settleAmount;
	}

	public void setSettleAmount(Double settleAmount) {
		this.settleAmount = settleAmount;
	}

	public Double getTicketAmount() {
		return ticketAmount;
	}

	public void setTicketAmount(Double ticketAmount) {
		this.ticketAmount = ticketAmount;
	}

	public Integer getTicketCount() {
		return ticketCount;
	}

	public void setTicketCount(Integer ticketCount) {
		this.ticketCount = ticketCount;
	}

	public Double getSnackAmount() {
		return snackAmount;
	}

	public void setSnackAmount(Double snackAmount) {
		this.snackAmount = snackAmount;
	}

	public Integer getSnackCount() {
		return snackCount;
	}

	public void setSnackCount(Integer snackCount) {
		this.snackCount = snackCount;
	}

	public Double getTotalDiscountAmount() {
		return totalDiscountAmount;
	}

	public void setTotalDiscountAmount(Double totalDiscountAmount) {
		this.totalDiscountAmount = totalDiscountAmount;
	}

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


	public Double getDiscountAmount() {
		return discountAmount;
	}


	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}


	public String getStatId() {
		return statId;
	}


	public void setStatId(String statId) {
		this.statId = statId;
	}

	
}
