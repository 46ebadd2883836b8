/*
 * Sellable snack in the CEC_Snack table, with a code, a SnackType linked through the typeId
 * column, and a limitNumber flag that defaults to false. The quantity record is a SnackNumber,
 * which owns the one-to-one link (mappedBy "snack"), so setting snackNumber here alone does not
 * store the link. SnackOrderItem refers to snacks through its snackId column.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_Snack")
public class Snack extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 卖品编码
	 */
	private String code;

	/**
	 * 卖品类型
	 */
	@ManyToOne
	@JoinColumn(name = "typeId")
	private SnackType type;

	/**
	 * 是否限量
	 */
	private Boolean limitNumber = false;

	/**
	 * 卖品数量
	 */
	@OneToOne(mappedBy = "snack")
	private SnackNumber snackNumber;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public SnackType getType() {
		return type;
	}

	public void setType(SnackType type) {
		this.type = type;
	}

	/**
	 * Returns the Boolean wrapper as stored, so a null set through setLimitNumber comes back null
	 * and throws NullPointerException if unboxed.
	 */
	public Boolean getLimitNumber() {
		return limitNumber;
	}

	public void setLimitNumber(Boolean limitNumber) {
		this.limitNumber = limitNumber;
	}

	public SnackNumber getSnackNumber() {
		return snackNumber;
	}

	public void setSnackNumber(SnackNumber snackNumber) {
		this.snackNumber = snackNumber;
	}
}
