/*
 * JPA entity for a sales channel in CEC_Channel, with a code, a name, an opened flag that defaults
 * to true, and its distribution policies. The policies list is the inverse side of
 * ChannelPolicy.channel and is loaded ordered by startDate, so a link is saved only when it is set
 * on the policy's channel field.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.ValidStatus;

import coo.core.model.UuidEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_Channel")
public class Channel extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 渠道编码
	 */
	private String code;

	/**
	 * 渠道名称
	 */
	private String name;

	/**
	 * 是否开通
	 */
	private Boolean opened = true;

	/**
	 * 分销政策
	 */
	@OneToMany(mappedBy = "channel")
	@OrderBy("startDate")
	private List<ChannelPolicy> policys = new ArrayList<ChannelPolicy>();

	/**
	 * 有效的分销政策
	 */
	public List<ChannelPolicy> getValidPolicys() {
		List<ChannelPolicy> validPolicys = new ArrayList<ChannelPolicy>();
		for (ChannelPolicy policy : policys) {
			// Keeps the startDate order of policys and tests only the valid status. The enabled
			// flag and the dates are not checked, so an expired VALID policy is still returned.
			if (policy.getValid() == ValidStatus.VALID) {
				validPolicys.add(policy);
			}
		}
		return validPolicys;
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

	public Boolean getOpened() {
		return opened;
	}

	public void setOpened(Boolean opened) {
		this.opened = opened;
	}

	public List<ChannelPolicy> getPolicys() {
		return policys;
	}

	public void setPolicys(List<ChannelPolicy> policys) {
		this.policys = policys;
	}
}
