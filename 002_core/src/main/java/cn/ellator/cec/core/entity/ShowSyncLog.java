/*
 * Log row in the CEC_ShowSyncLog table that records one show synchronisation for a cinema, with a
 * free-text remark. syncTime defaults to the moment the object is constructed, not when it is
 * saved, so a log built early and saved later keeps the earlier time unless setSyncTime replaces
 * it.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CEC_ShowSyncLog")
public class ShowSyncLog extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 影院
	 */
	@ManyToOne
	@JoinColumn(name = "cinemaId")
	private Cinema cinema;

	/**
	 * 同步时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date syncTime = new Date();

	/**
	 * 同步信息
	 */
	private String remark;

	public Cinema getCinema() {
		return cinema;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

	public Date getSyncTime() {
		return syncTime;
	}

	public void setSyncTime(Date syncTime) {
		this.syncTime = syncTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
