/*
 * JPA entity for a benefit card type in CEC_BenefitCardType, holding a name and a recharge amount
 * that starts at 0 rather than null.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_BenefitCardType")
public class BenefitCardType extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 卡类名称
	 */
	private String name;

	/**
	 * 充值金额
	 */
	private Double rechargeAmount = 0D;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(Double rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}
}
