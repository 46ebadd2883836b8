/*
 * Tracks stock for one snack in CEC_SnackNumber: the total and the count still for sale, each
 * starting at 10000 on a new instance. The class has no id generator and shares its primary key
 * with Snack through @PrimaryKeyJoinColumn, so id must be set to the snack's id before saving.
 */
package cn.ellator.cec.core.entity;

import coo.core.security.annotations.LogField;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity
@Table(name = "CEC_SnackNumber")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class SnackNumber implements Serializable {

	private static final long serialVersionUID = -2945508788070984867L;


	/**
	 * 售品编码
	 */
	@Id
	private String id;
	
	
	/**
	 * 售品
	 */
	@OneToOne(fetch=FetchType.LAZY)
	@PrimaryKeyJoinColumn
	private Snack snack;

	
	/**
	 * 售品总量
	 */
	@LogField(text="卖品总量")
	private Integer total = 10000;
	
	/**
	 * 可售数量
	 */
	@LogField(text="可售数量")
	private Integer vendibleNumber = 10000;
	
	/**
	 * 版本号
	 */
	@Version
	private Integer version = 0;

	
	public String getId() {
		return id;
	}

	
	public void setId(String id) {
		this.id = id;
	}

	
	public Snack getSnack() {
		return snack;
	}

	
	public void setSnack(Snack snack) {
		this.snack = snack;
	}

	
	public Integer getTotal() {
		return total;
	}

	
	public void setTotal(Integer total) {
		this.total = total;
	}

	
	public Integer getVendibleNumber() {
		return vendibleNumber;
	}

	
	public void setVendibleNumber(Integer vendibleNumber) {
		this.vendibleNumber = vendibleNumber;
	}

	
	public Integer getVersion() {
		return version;
	}

	
	public void setVersion(Integer version) {
		this.version = version;
	}
	
}
