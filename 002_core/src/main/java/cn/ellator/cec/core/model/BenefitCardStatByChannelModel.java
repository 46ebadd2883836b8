/*
 * Adds channel identity and per-card totals to the figures computed in BenefitCardStatModel,
 * giving one row of the channel statistics page. The full constructor lets the base class total
 * open cards, recharges and consumption, then sums ticket and snack discount amounts and discount
 * counts over the channel's cards into the protected base fields.
 */
package cn.ellator.cec.core.model;

import cn.ellator.cec.core.entity.BenefitCard;
import cn.ellator.cec.core.entity.BenefitCardConsumeStat;
import cn.ellator.cec.core.entity.BenefitCardRechargeStat;
import cn.ellator.cec.core.entity.BenefitCardStat;
import cn.ellator.cec.core.entity.Channel;

import coo.base.util.CollectionUtils;
import coo.base.util.NumberUtils;

import java.util.List;

/**
 * 会员卡统计页面渠道统计的model
 * @ClassName: cn.ellator.cec.core.model.BenefitCardStatByChannelModel
 */
public class BenefitCardStatByChannelModel extends BenefitCardStatModel {
	
	/** 渠道ID */
	private String channelId;
	/** 渠道代码 */
	private String channelCode;
	/** 渠道名称 */
	private String channelName;
	
	/**
	 * Calls the base no-argument constructor, so every statistic keeps its zero default and only
	 * the channel fields are set.
	 */
	public BenefitCardStatByChannelModel(Channel channel) {
		this.channelId=channel.getId();
		this.channelCode=channel.getCode();
		this.channelName = channel.getName();
	}

	/** 渠道统计构造*/
	public BenefitCardStatByChannelModel(Channel channel, List<BenefitCard> cards,
			List<BenefitCardStat> stats, List<BenefitCardRechargeStat> rechargeStats,
			List<BenefitCardConsumeStat> consumeStats) {
		// The base constructor calls stats.size() with no null check, so stats must not be null
		// here.
		super(stats, rechargeStats, consumeStats);
		this.channelId=channel.getId();
		this.channelCode=channel.getCode();
		this.channelName = channel.getName();
		// For cards with discount amounts 10.0 and 5.5, totalTicketAmount becomes 15.5; the counts
		// are unboxed, so each card's counts must be non-null.
		if(CollectionUtils.isNotEmpty(cards)){
			for(BenefitCard card : cards){
				this.totalTicketAmount = NumberUtils.add(this.totalTicketAmount, card.getDiscountAmount());
				this.totalSnackAmount = NumberUtils.add(this.totalSnackAmount, card.getDiscountSnackAmount());
				this.availableDiscountCount = this.availableDiscountCount + card.getAvailableDiscountCount();
				this.totalDiscountCount = this.totalDiscountCount + card.getTotalDiscountCount();
			}
		}
	}
	
	
	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

}
