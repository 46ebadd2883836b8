/*
 * Record in the CEC_PresellOrderSendRecord table of one order push. It stores the order and
 * channel order codes, the channel show code, show time, settlement and standard prices, order
 * status and the print and verify codes as plain columns, with no entity associations. The push
 * outcome lives in sendState and sendTime: sendState starts as OrderSendState.FAILED, so a record
 * reads as failed until its state is set otherwise, and sendTime stays null until set.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.OrderSendState;
import cn.ellator.cec.core.enums.TicketOrderStatus;

import coo.core.model.UuidEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Every value is a copy held in its own column, so later changes to the source order or show do
 * not show up here; the record keeps the values it was given.
 */
@Entity
@Table(name = "CEC_PresellOrderSendRecord")
public class PresellOrderSendRecord extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 订单号
	 */
	private String code;

	/**
	 * 渠道订单号
	 */
	private String channelOrderCode;

	/**
	 * 渠道场次编码
	 */
	private String channelShowCode;

	/**
	 * 放映时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date showTime;

	/**
	 * 结算价
	 */
	private Double settlePrice;

	/**
	 * 标准价
	 */
	private Double stdPrice;

	/**
	 * 订单状态
	 */
	@Type(type = "IEnum")
	private TicketOrderStatus orderStatus;

	/**
	 * 取票码
	 */
	private String printCode;

	/**
	 * 验证码
	 */
	private String verifyCode;

	/**
	 * 推送状态
	 */
	@Type(type = "IEnum")
	private OrderSendState sendState = OrderSendState.FAILED;

	/**
	 * 推送时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date sendTime;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getChannelOrderCode() {
		return channelOrderCode;
	}

	public void setChannelOrderCode(String channelOrderCode) {
		this.channelOrderCode = channelOrderCode;
	}

	public String getChannelShowCode() {
		return channelShowCode;
	}

	public void setChannelShowCode(String channelShowCode) {
		this.channelShowCode = channelShowCode;
	}

	public Date getShowTime() {
		return showTime;
	}

	public void setShowTime(Date showTime) {
		this.showTime = showTime;
	}

	public Double getSettlePrice() {
		return settlePrice;
	}

	public void setSettlePrice(Double settlePrice) {
		this.settlePrice = settlePrice;
	}

	public Double getStdPrice() {
		return stdPrice;
	}

	public void setStdPrice(Double stdPrice) {
		this.stdPrice = stdPrice;
	}

	public TicketOrderStatus getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(TicketOrderStatus orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPrintCode() {
		return printCode;
	}

	public void setPrintCode(String printCode) {
		this.printCode = printCode;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public OrderSendState getSendState() {
		return sendState;
	}

	/**
	 * Changing the state leaves sendTime alone; the two fields are set independently.
	 */
	public void setSendState(OrderSendState sendState) {
		this.sendState = sendState;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}
}
