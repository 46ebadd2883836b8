/*
 * Organisation record in the CEC_Organ table; apart from what UuidEntity supplies, it stores only
 * a name through plain accessors.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_Organ")
public class Organ extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 机构名称
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
