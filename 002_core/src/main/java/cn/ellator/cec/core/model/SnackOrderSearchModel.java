/*
 * Collects the filters and paging for a snack-order search: channel code, an order status reusing
 * TicketOrderStatus, a date range, order code, mobile number and cinema name. Unset filters stay
 * null. A bare instance still carries orderBy "createTime", page 1 and 20 rows per page, because
 * those three fields have defaults.
 */
package cn.ellator.cec.core.model;

import cn.ellator.cec.core.enums.TicketOrderStatus;

import java.util.Date;

public class SnackOrderSearchModel {
	/**
	 * 渠道编码
	 */
	private String channelCode;

	/**
	 * 订单状态
	 */
	private TicketOrderStatus orderStatus;

	/**
	 * 开始日期
	 */
	private Date startDate;

	/**
	 * 截止日期
	 */
	private Date endDate;

	/**
	 * 日期条件及排序的属性
	 */
	private String orderBy = "createTime";

	/**
	 * 订单号
	 */
	private String snackOrderCode;

	/**
	 * 手机号
	 */
	private String mobile;

	/**
	 * 影院名称
	 */
	private String cinemaName;

	/**
	 * 页码
	 */
	private Integer pageNo = 1;

	/**
	 * 每页条数
	 */
	private Integer pageSize = 20;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * Uses the ticket order states, so a snack order is filtered on the same six codes, "0" to
	 * "5".
	 */
	public TicketOrderStatus getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(TicketOrderStatus orderStatus) {
		this.orderStatus = orderStatus;
	}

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

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public String getSnackOrderCode() {
		return snackOrderCode;
	}

	public void setSnackOrderCode(String snackOrderCode) {
		this.snackOrderCode = snackOrderCode;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	/**
	 * Accepts null, which replaces the default of 1.
	 */
	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * Accepts null, which replaces the default of 20.
	 */
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
