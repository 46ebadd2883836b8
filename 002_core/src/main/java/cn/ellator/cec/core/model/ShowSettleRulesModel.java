/*
 * Groups the settlement rules for a show: one cinema rule, plus lists of channel rules and
 * benefit-card rules that both start empty rather than null.
 */
package cn.ellator.cec.core.model;

import cn.ellator.cec.core.entity.ChannelRule;
import cn.ellator.cec.core.entity.CinemaRule;

import java.util.ArrayList;
import java.util.List;

public class ShowSettleRulesModel {
	/**
	 * 影院结算规则
	 */
	private CinemaRule cinemaRule;

	/**
	 * 渠道规则
	 */
	private List<ChannelRule> channelRules = new ArrayList<ChannelRule>();

	/**
	 * 权益卡规则
	 */
	private List<ChannelRule> benefitRules = new ArrayList<ChannelRule>();

	/**
	 * Appends to the current list instead of replacing it, so calls for several rule sources
	 * accumulate. A null argument makes addAll throw NullPointerException.
	 */
	public void addChannelRules(List<ChannelRule> rules) {
		channelRules.addAll(rules);
	}

	public CinemaRule getCinemaRule() {
		return cinemaRule;
	}

	public void setCinemaRule(CinemaRule cinemaRule) {
		this.cinemaRule = cinemaRule;
	}

	public List<ChannelRule> getChannelRules() {
		return channelRules;
	}

	public void setChannelRules(List<ChannelRule> channelRules) {
		this.channelRules = channelRules;
	}

	public List<ChannelRule> getBenefitRules() {
		return benefitRules;
	}

	public void setBenefitRules(List<ChannelRule> benefitRules) {
		this.benefitRules = benefitRules;
	}
}
