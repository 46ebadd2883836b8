/*
 * Totals card statistics for the statistics page: opened cards, recharges, ticket and snack
 * consumption, and a settlement figure. The list constructor does all the computing, and the
 * subclass adds per-card discount totals through the protected fields. Every statistic starts at
 * zero, so missing recharge or consumption lists leave their figures at zero.
 */
package cn.ellator.cec.core.model;

import cn.ellator.cec.core.entity.BenefitCardConsumeStat;
import cn.ellator.cec.core.entity.BenefitCardRechargeStat;
import cn.ellator.cec.core.entity.BenefitCardStat;

import coo.base.util.CollectionUtils;
import coo.base.util.NumberUtils;

import java.util.List;

/**
 * 会员卡统计页面的model
 * @ClassName: cn.ellator.cec.core.model.BenefitCardStatModel
 */
public class BenefitCardStatModel {

	/** 开卡次数*/
	private Integer openCardCount=0;
	/** 开卡金额 */
	private Double openCardAmount=0.0;
	/** 充值次数*/
	private Integer rechargeCardCount=0;
	/** 充值金额 */
	private Double recharegeCardAmount=0.0;
	/** 结算余额 */
	private Double settleAmount=0.0;
	/** 优惠金额-票 */
	private Double ticketAmount =0.0;
	/** 优惠金额-零食 */
	private Double snackAmount =0.0;
	/** 累计金额-票 */
	protected Double totalTicketAmount=0.0;
	/** 累计金额-零食 */
	protected Double totalSnackAmount=0.0;
	/** 剩余次数 */
	protected Integer availableDiscountCount=0;
	/** 累计次数 */
	protected Integer totalDiscountCount=0;

	/**
	 * Leaves every statistic at zero; BenefitCardStatByChannelModel's channel-only constructor
	 * reaches this implicitly.
	 */
	public BenefitCardStatModel(){}

	public BenefitCardStatModel(List<BenefitCardStat> stats,
			List<BenefitCardRechargeStat> rechargeStats,
			List<BenefitCardConsumeStat> consumeStats) {
		// stats is used without a null check, so it must be non-null, though it may be empty;
		// rechargeStats and consumeStats may be null or empty.
		this.openCardCount = stats.size();
		for(BenefitCardStat stat : stats){
			// Uses += on the boxed field, so each stat's initial amount must be non-null.
			this.openCardAmount += stat.getInitAmount();
		}
		if(CollectionUtils.isNotEmpty(rechargeStats)){
			this.rechargeCardCount=rechargeStats.size();
			for(BenefitCardRechargeStat recharge : rechargeStats){
				this.recharegeCardAmount = NumberUtils.add(this.recharegeCardAmount, recharge.getRechargeAmount());
			}
		}
		if(CollectionUtils.isNotEmpty(consumeStats)){
			for(BenefitCardConsumeStat consume : consumeStats){
				this.ticketAmount = NumberUtils.add(this.ticketAmount, consume.getTicketAmount());
				this.snackAmount = NumberUtils.add(this.snackAmount, consume.getSnackAmount());
			}
		}
		// Computed last, after both sums are final; for example, opening amounts of 200.0 plus
		// recharges of 80.0 give 280.0.
		this.settleAmount = NumberUtils.add(this.openCardAmount, this.recharegeCardAmount);
	}

	public Integer getOpenCardCount() {
		return openCardCount;
	}
	public void setOpenCardCount(Integer openCardCount) {
		this.openCardCount = openCardCount;
	}
	public Double getOpenCardAmount() {
		return openCardAmount;
	}
	public void setOpenCardAmount(Double openCardAmount) {
		this.openCardAmount = openCardAmount;
	}
	public Integer getRechargeCardCount() {
		return rechargeCardCount;
	}
	public void setRechargeCardCount(Integer rechargeCardCount) {
		this.rechargeCardCount = rechargeCardCount;
	}
	public Double getRecharegeCardAmount() {
		return recharegeCardAmount;
	}
	public void setRecharegeCardAmount(Double recharegeCardAmount) {
		this.recharegeCardAmount = recharegeCardAmount;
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
	public Double getSnackAmount() {
		return snackAmount;
	}
	public void setSnackAmount(Double snackAmount) {
		this.snackAmount = snackAmount;
	}
	public Double getTotalTicketAmount() {
		return totalTicketAmount;
	}
	public void setTotalTicketAmount(Double totalTicketAmount) {
		this.totalTicketAmount = totalTicketAmount;
	}
	public Double getTotalSnackAmount() {
		return totalSnackAmount;
	}
	public void setTotalSnackAmount(Double totalSnackAmount) {
		this.totalSnackAmount = totalSnackAmount;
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

	
}
