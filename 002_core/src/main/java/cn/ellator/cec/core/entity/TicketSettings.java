/*
 * Persists a cinema's ticket-interface settings in the CEC_TicketSettings table. It holds the
 * cinema (one-to-one through cinemaId), the access type (many-to-one through accessTypeId), the
 * endpoint URL, the login name and password, and a Params bag stored as a large object. The class
 * only holds state, which callers read and write through its getters and setters.
 */
package cn.ellator.cec.core.entity;

import coo.base.model.Params;
import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_TicketSettings")
public class TicketSettings extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 影院
	 */
	@OneToOne
	@JoinColumn(name = "cinemaId")
	private Cinema cinema;

	/**
	 * 接入类型
	 */
	@ManyToOne
	@JoinColumn(name = "accessTypeId")
	private TicketAccessType accessType;

	/**
	 * 接口地址
	 */
	private String url;

	/**
	 * 接口用户名
	 */
	private String username;

	/**
	 * 接口密码
	 */
	private String password;

	/**
	 * 接口参数
	 */
	@Lob
	private Params params = new Params();

	public Cinema getCinema() {
		return cinema;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

	public TicketAccessType getAccessType() {
		return accessType;
	}

	public void setAccessType(TicketAccessType accessType) {
		this.accessType = accessType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * A new instance returns an empty Params here rather than null, because the field starts
	 * initialised; it is null only after setParams(null).
	 */
	public Params getParams() {
		return params;
	}

	public void setParams(Params params) {
		this.params = params;
	}
}
