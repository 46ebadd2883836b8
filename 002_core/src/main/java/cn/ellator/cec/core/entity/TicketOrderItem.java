/*
 * One seat line of a ticket order in the CEC_TicketOrderItem table, linked to its order and
 * channel show by foreign key. It keeps string copies of the seat code, group code, row and
 * column, and a per-ticket money breakdown of sale, channel and box-office prices, service,
 * circuit, connect and subsidy fees and a discount, all 0.0 by default; printStatus starts as
 * PrintStatus.NO. The static create factory fills the seat fields and, when available, the sale
 * and channel prices from a channel show and a show seat.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.PrintStatus;
import cn.ellator.cec.core.model.ShowSeat;

import coo.core.model.UuidEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "CEC_TicketOrderItem")
public class TicketOrderItem extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 订单
	 */
	@ManyToOne
	@JoinColumn(name = "orderId")
	private TicketOrder order;

	/**
	 * 渠道场次
	 */
	@ManyToOne
	@JoinColumn(name = "channelShowId")
	private ChannelShow channelShow;

	/**
	 * 影票编码
	 */
	private String ticketCode;

	/**
	 * 条码
	 */
	private String barCode;

	/**
	 * 打票状态
	 */
	@Type(type = "IEnum")
	private PrintStatus printStatus = PrintStatus.NO;

	/**
	 * 座位编码
	 */
	private String seatCode;

	/**
	 * 座位分区编码
	 */
	private String seatGroupCode;

	/**
	 * 座位行号
	 */
	private String seatRow;

	/**
	 * 座位列号
	 */
	private String seatCol;

	/**
	 * 销售价
	 */
	private Double salePrice = 0D;

	/**
	 * 渠道结算价
	 */
	private Double channelPrice = 0D;

	/**
	 * 票房价
	 */
	private Double submitPrice = 0D;

	/**
	 * 服务费
	 */
	private Double serviceFee = 0D;

	/**
	 * 院线代理费
	 */
	private Double circuitFee = 0D;

	/**
	 * 接入费
	 */
	private Double connectFee = 0D;

	/**
	 * 补贴
	 */
	private Double subsidyFee = 0D;

	/**
	 * 优惠金额
	 */
	private Double discountPrice = 0D;

	/**
	 * 按渠道场次和场次座位创建订单明细
	 */
	public static TicketOrderItem create(ChannelShow channelShow, ShowSeat showSeat) {
		// The result is a new, unsaved item with no order set. It needs setOrder pointing at its
		// TicketOrder before cascade can write orderId, and the ticket code and bar code are left
		// empty.
		TicketOrderItem item = new TicketOrderItem();
		item.setChannelShow(channelShow);
		// Seat labels are copied as values, so the item keeps them if the show seat changes later.
		// A null showSeat throws here, and a null channelShow throws at the price check.
		item.setSeatCode(showSeat.getCode());
		item.setSeatGroupCode(showSeat.getGroupCode());
		item.setSeatRow(showSeat.getRowNum());
		item.setSeatCol(showSeat.getColNum());
		// Prices are copied only when the channel show has a sale price; otherwise salePrice and
		// channelPrice stay 0.0. The settle price is copied with the sale price even when it is
		// null, so a sale price of 45.0 with no settle price gives salePrice 45.0 and channelPrice
		// null.
		if (channelShow.getSalePrice() != null) {
			item.setSalePrice(channelShow.getSalePrice());
			item.setChannelPrice(channelShow.getSettlePrice());
		}
		return item;
	}

	public TicketOrder getOrder() {
		return order;
	}

	public void setOrder(TicketOrder order) {
		this.order = order;
	}

	public ChannelShow getChannelShow() {
		return channelShow;
	}

	public void setChannelShow(ChannelShow channelShow) {
		this.channelShow = channelShow;
	}

	public String getTicketCode() {
		return ticketCode;
	}

	public void setTicketCode(String ticketCode) {
		this.ticketCode = ticketCode;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public PrintStatus getPrintStatus() {
		return printStatus;
	}

	public void setPrintStatus(PrintStatus printStatus) {
		this.printStatus = printStatus;
	}

	public String getSeatCode() {
		return seatCode;
	}

	public void setSeatCode(String seatCode) {
		this.seatCode = seatCode;
	}

	public String getSeatGroupCode() {
		return seatGroupCode;
	}

	public void setSeatGroupCode(String seatGroupCode) {
		this.seatGroupCode = seatGroupCode;
	}

	public String getSeatRow() {
		return seatRow;
	}

	public void setSeatRow(String seatRow) {
		this.seatRow = seatRow;
	}

	public String getSeatCol() {
		return seatCol;
	}

	public void setSeatCol(String seatCol) {
		this.seatCol = seatCol;
	}

	public Double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Double salePrice) {
		this.salePrice = salePrice;
	}

	public Double getChannelPrice() {
		return channelPrice;
	}

	public void setChannelPrice(Double channelPrice) {
		this.channelPrice = channelPrice;
	}

	/**
	 * The create factory never sets submitPrice, serviceFee, circuitFee, connectFee, subsidyFee or
	 * discountPrice, so they stay 0.0 until their own setters run.
	 */
	public Double getSubmitPrice() {
		return submitPrice;
	}

	public void setSubmitPrice(Double submitPrice) {
		this.submitPrice = submitPrice;
	}

	public Double getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(Double serviceFee) {
		this.serviceFee = serviceFee;
	}

	public Double getCircuitFee() {
		return circuitFee;
	}

	public void setCircuitFee(Double circuitFee) {
		this.circuitFee = circuitFee;
	}

	public Double getConnectFee() {
		return connectFee;
	}

	public void setConnectFee(Double connectFee) {
		this.connectFee = connectFee;
	}

	public Double getSubsidyFee() {
		return subsidyFee;
	}

	public void setSubsidyFee(Double subsidyFee) {
		this.subsidyFee = subsidyFee;
	}

	public Double getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(Double discountPrice) {
		this.discountPrice = discountPrice;
	}
}
