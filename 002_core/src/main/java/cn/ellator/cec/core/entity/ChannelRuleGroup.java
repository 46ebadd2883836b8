/*
 * JPA entity grouping channel rules for one cinema under one distribution policy, in
 * CEC_ChannelRuleGroup. The rules list is the inverse side of ChannelRule.group and has no
 * ordering annotation.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_ChannelRuleGroup")
public class ChannelRuleGroup extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 分销政策
	 */
	@ManyToOne
	@JoinColumn(name = "policyId")
	private ChannelPolicy policy;

	/**
	 * 影院
	 */
	@ManyToOne
	@JoinColumn(name = "cinemaId")
	private Cinema cinema;

	/**
	 * 渠道规则
	 */
	@OneToMany(mappedBy = "group")
	private List<ChannelRule> rules = new ArrayList<ChannelRule>();

	/**
	 * 取场次匹配的第一条渠道规则
	 */
	public ChannelRule getMatchedRule(Show show) {
		// Returns the first matching rule in list order, so when rules overlap, the order the list
		// was loaded in decides which price applies. Returns null when no rule matches or the list
		// is empty.
		for (ChannelRule rule : rules) {
			if (rule.isMatched(show)) {
				return rule;
			}
		}
		return null;
	}

	public ChannelPolicy getPolicy() {
		return policy;
	}

	public void setPolicy(ChannelPolicy policy) {
		this.policy = policy;
	}

	public Cinema getCinema() {
		return cinema;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

	public List<ChannelRule> getRules() {
		return rules;
	}

	public void setRules(List<ChannelRule> rules) {
		this.rules = rules;
	}
}
