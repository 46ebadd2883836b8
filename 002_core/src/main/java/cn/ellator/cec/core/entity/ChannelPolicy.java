/*
 * JPA entity for one distribution policy of a channel, in CEC_ChannelPolicy and joined through
 * channelId. It carries two separate flags stored through IEnum: a validity status that defaults
 * to VALID and an enabled status that defaults to ENABLED. Its start and end dates are stored as
 * DATE, without a time of day.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.EnabledStatus;
import cn.ellator.cec.core.enums.ValidStatus;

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
@Table(name = "CEC_ChannelPolicy")
public class ChannelPolicy extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 渠道
	 */
	@ManyToOne
	@JoinColumn(name = "channelId")
	private Channel channel;

	/**
	 * 有效状态
	 */
	@Type(type = "IEnum")
	private ValidStatus valid = ValidStatus.VALID;

	/**
	 * 启用状态
	 */
	@Type(type = "IEnum")
	private EnabledStatus enabled = EnabledStatus.ENABLED;

	/**
	 * 开始日期
	 */
	@Temporal(TemporalType.DATE)
	private Date startDate;

	/**
	 * 结束日期
	 */
	@Temporal(TemporalType.DATE)
	private Date endDate;

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public ValidStatus getValid() {
		return valid;
	}

	/**
	 * Channel.getValidPolicys checks only this field; the enabled status is not consulted there.
	 */
	public void setValid(ValidStatus valid) {
		this.valid = valid;
	}

	public EnabledStatus getEnabled() {
		return enabled;
	}

	public void setEnabled(EnabledStatus enabled) {
		this.enabled = enabled;
	}

	/**
	 * startDate orders Channel.policys, and where a null startDate falls in that order is left to
	 * the database.
	 */
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
