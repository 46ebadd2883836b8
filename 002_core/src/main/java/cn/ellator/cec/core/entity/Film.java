/*
 * Film record in the CEC_Film table, holding only a code and a name. Show and TicketOrder
 * reference it through their filmId columns and also keep their own filmCode strings.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_Film")
public class Film extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 影片编码
	 */
	private String code;

	/**
	 * 影片名称
	 */
	private String name;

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
}
