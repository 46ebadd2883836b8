/*
 * Holds the filters and paging for statistics queries: a date range, cinema, channel and sold-card
 * statistics ids, channel code and name, and page number and size. The id fields can take several
 * ids in one comma-separated string, for example "a,b,c" for three cinemas. This class does no
 * splitting. Paging defaults to page 1 with 20 rows.
 */
package cn.ellator.cec.core.model;

import java.util.Date;

public class StatSearchModel {
	/**
	 * 开始日期
	 */
	private Date startDate;

	/**
	 * 截止日期
	 */
	private Date endDate;

	/**
	 * 影院ID，多个以逗号分隔
	 */
	private String cinemaId;

	/**
	 * 渠道ID，多个以逗号分隔
	 */
	private String channelId;

	/**
	 * 渠道编码
	 */
	private String channelCode;

	/**
	 * 渠道名称
	 */
	private String channelName;

	/**
	 * 售卡统计ID，多个以逗号分隔
	 */
	private String benefitCardId;

	/**
	 * 页码
	 */
	private Integer pageNo = 1;

	/**
	 * 每页条数
	 */
	private Integer pageSize = 20;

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

	public String getCinemaId() {
		return cinemaId;
	}

	/**
	 * Stored exactly as given; no trimming or splitting happens here.
	 */
	public void setCinemaId(String cinemaId) {
		this.cinemaId = cinemaId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getBenefitCardId() {
		return benefitCardId;
	}

	public void setBenefitCardId(String benefitCardId) {
		this.benefitCardId = benefitCardId;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
