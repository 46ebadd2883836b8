/*
 * Snack category in the CEC_SnackType table, with a name and a remark; each Snack refers to one
 * category through its typeId column.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_SnackType")
public class SnackType extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 卖品名称
	 */
	private String name;

	/**
	 * 备注
	 */
	private String remark;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
