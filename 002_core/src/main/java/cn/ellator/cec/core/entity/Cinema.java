/*
 * Persistent cinema record in the CEC_Cinema table, holding a code, a name, a sort order, a county
 * and the inverse sides of its ticket settings, halls and settlement rules. The foreign keys for
 * those links live on TicketSettings, Hall and CinemaRule (mappedBy "cinema"), so editing these
 * fields or lists alone writes nothing to the database. Two helpers read through the links: one
 * fetches a string parameter from the ticket settings, and the other scans the rules for the first
 * whose date range contains a show's time.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.assist.usertype.District;

import coo.core.model.UuidEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * The halls and rules lists start as empty ArrayLists, so their getters return null only if a
 * setter has stored null.
 */
@Entity
@Table(name = "CEC_Cinema")
public class Cinema extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 影院编码
	 */
	private String code;

	/**
	 * 影院名称
	 */
	private String name;

	/**
	 * 排序号
	 */
	private Integer ordinal = 0;

	/**
	 * 所在区县
	 */
	@Type(type = "District")
	private District county;

	/**
	 * 售票设置
	 */
	@OneToOne(mappedBy = "cinema")
	private TicketSettings ticketSettings;

	/**
	 * 影厅
	 */
	@OneToMany(mappedBy = "cinema")
	private List<Hall> halls = new ArrayList<Hall>();

	/**
	 * 结算规则
	 */
	@OneToMany(mappedBy = "cinema")
	private List<CinemaRule> rules = new ArrayList<CinemaRule>();

	/**
	 * 取售票设置中的接口参数
	 */
	public String getTicketSettingsParams(String key) {
		// A cinema without ticket settings has no parameters, so every key gives null.
		if (ticketSettings == null) {
			return null;
		}
		// The value is cast to String, so a non-String value stored under the key throws
		// ClassCastException.
		return (String) ticketSettings.getParams().get(key);
	}

	/**
	 * 取场次匹配的第一条影院结算规则
	 */
	public CinemaRule getMatchedRule(Show show) {
		// Rules are tried in list order and the first match is returned, so where date ranges
		// overlap the earlier rule in the list wins.
		for (CinemaRule rule : rules) {
			if (rule.isMatched(show)) {
				return rule;
			}
		}
		// Reached when the list is empty or no rule's range contains the show time.
		return null;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getOrdinal() {
		return ordinal;
	}

	public void setOrdinal(Integer ordinal) {
		this.ordinal = ordinal;
	}

	public District getCounty() {
		return county;
	}

	public void setCounty(District county) {
		this.county = county;
	}

	public TicketSettings getTicketSettings() {
		return ticketSettings;
	}

	public void setTicketSettings(TicketSettings ticketSettings) {
		this.ticketSettings = ticketSettings;
	}

	public List<Hall> getHalls() {
		return halls;
	}

	public void setHalls(List<Hall> halls) {
		this.halls = halls;
	}

	public List<CinemaRule> getRules() {
		return rules;
	}

	public void setRules(List<CinemaRule> rules) {
		this.rules = rules;
	}
}
