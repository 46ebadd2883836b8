/*
 * Persists one line of a snack order: the snack, its quantity, and the money figures for that
 * line. The line joins its parent order through column orderId and the snack through column
 * snackId; both links are many-to-one, so many lines may share one order or one snack. Every
 * numeric and flag field starts at zero or false rather than null, so a freshly built item reads
 * as an empty line until its setters run.
 */
package cn.ellator.cec.core.entity;

import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CEC_SnackOrderItem")
public class SnackOrderItem extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 订单
	 */
	@ManyToOne
	@JoinColumn(name = "orderId")
	private SnackOrder order;

	/**
	 * 卖品
	 */
	@ManyToOne
	@JoinColumn(name = "snackId")
	private Snack snack;

	/**
	 * 数量
	 */
	private Integer count = 0;

	/**
	 * 是否占用限量（未回退）
	 */
	private Boolean limitStatus = false;

	/**
	 * 销售价
	 */
	private Double salePrice = 0D;

	/**
	 * 影院结算价
	 */
	private Double cinemaPrice = 0D;

	/**
	 * 接入费
	 */
	private Double connectFee = 0D;

	/**
	 * 优惠金额
	 */
	private Double discountPrice = 0D;

	public SnackOrder getOrder() {
		return order;
	}

	public void setOrder(SnackOrder order) {
		this.order = order;
	}

	public Snack getSnack() {
		return snack;
	}

	public void setSnack(Snack snack) {
		this.snack = snack;
	}

	public Integer getCount() {
		return count;
	}

	/**
	 * Stores the value as given, null included, so only a new item is sure to hold its default of
	 * 0.
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

	public Boolean getLimitStatus() {
		return limitStatus;
	}

	public void setLimitStatus(Boolean limitStatus) {
		this.limitStatus = limitStatus;
	}

	public Double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Double salePrice) {
		this.salePrice = salePrice;
	}

	public Double getCinemaPrice() {
		return cinemaPrice;
	}

	public void setCinemaPrice(Double cinemaPrice) {
		this.cinemaPrice = cinemaPrice;
	}

	public Double getConnectFee() {
		return connectFee;
	}

	public void setConnectFee(Double connectFee) {
		this.connectFee = connectFee;
	}

	public Double getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(Double discountPrice) {
		this.discountPrice = discountPrice;
	}
}
