/*
 * Snack order in the CEC_SnackOrder table, holding order codes, buyer mobile, channel, cinema,
 * status, snack count, money totals, lifecycle times and line items. It owns its SnackOrderItem
 * rows with cascade ALL and orphan removal, so saving or deleting the order does the same to its
 * items, and an item taken out of the list is deleted at flush. The links to a TicketOrder and to
 * a BenefitCardConsumeSnackOrder are inverse sides whose foreign keys sit in those entities.
 * Status starts as UNPAID, the count and every amount start at zero, and createTime is the
 * construction moment.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.TicketOrderStatus;

import coo.core.model.UuidEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * The count and money totals are plain stored values. Nothing here derives amount, snackCount or
 * the fees from orderItems, so they change only through their setters.
 */
@Entity
@Table(name = "CEC_SnackOrder")
public class SnackOrder extends UuidEntity implements Serializable {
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
	 * 手机号
	 */
	private String mobile;

	/**
	 * 渠道
	 */
	@ManyToOne
	@JoinColumn(name = "channelId")
	private Channel channel;

	/**
	 * 影院
	 */
	@ManyToOne
	@JoinColumn(name = "cinemaId")
	private Cinema cinema;

	/**
	 * 订单状态
	 */
	@Type(type = "IEnum")
	private TicketOrderStatus status = TicketOrderStatus.UNPAID;

	/**
	 * 卖品数量
	 */
	private Integer snackCount = 0;

	/**
	 * 订单金额
	 */
	private Double amount = 0D;

	/**
	 * 渠道结算金额
	 */
	private Double channelAmount = 0D;

	/**
	 * 优惠金额
	 */
	private Double discountAmount = 0D;

	/**
	 * 接入费
	 */
	private Double connectFee = 0D;

	/**
	 * 创建时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date createTime = new Date();

	/**
	 * 过期时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date expireTime;

	/**
	 * 退货时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date revokeTime;

	/**
	 * 订单明细
	 */
	@OneToMany(mappedBy = "order", cascade = CascadeType.ALL, orphanRemoval = true)
	private List<SnackOrderItem> orderItems = new ArrayList<SnackOrderItem>();

	/**
	 * 关联的售票订单
	 */
	@OneToOne(mappedBy = "snackOrder")
	private TicketOrder ticketOrder;

	/**
	 * 权益卡消费记录
	 */
	@OneToOne(mappedBy = "snackOrder")
	private BenefitCardConsumeSnackOrder benefitCardConsumeSnackOrder;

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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public Cinema getCinema() {
		return cinema;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

	public TicketOrderStatus getStatus() {
		return status;
	}

	public void setStatus(TicketOrderStatus status) {
		this.status = status;
	}

	public Integer getSnackCount() {
		return snackCount;
	}

	public void setSnackCount(Integer snackCount) {
		this.snackCount = snackCount;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getChannelAmount() {
		return channelAmount;
	}

	public void setChannelAmount(Double channelAmount) {
		this.channelAmount = channelAmount;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public Double getConnectFee() {
		return connectFee;
	}

	public void setConnectFee(Double connectFee) {
		this.connectFee = connectFee;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public Date getRevokeTime() {
		return revokeTime;
	}

	public void setRevokeTime(Date revokeTime) {
		this.revokeTime = revokeTime;
	}

	/**
	 * An item added to this list is saved by cascade, but its orderId column is written only if
	 * the item's own order field points back to this order.
	 */
	public List<SnackOrderItem> getOrderItems() {
		return orderItems;
	}

	/**
	 * Replacing the collection of a loaded order with a new list makes Hibernate throw at flush
	 * for an orphan-removal collection, so on loaded orders edit the returned list in place.
	 */
	public void setOrderItems(List<SnackOrderItem> orderItems) {
		this.orderItems = orderItems;
	}

	public TicketOrder getTicketOrder() {
		return ticketOrder;
	}

	/**
	 * This sets only the in-memory side. The snackOrderId column lives on TicketOrder, so the link
	 * is stored only through TicketOrder.setSnackOrder.
	 */
	public void setTicketOrder(TicketOrder ticketOrder) {
		this.ticketOrder = ticketOrder;
	}

	public BenefitCardConsumeSnackOrder getBenefitCardConsumeSnackOrder() {
		return benefitCardConsumeSnackOrder;
	}

	public void setBenefitCardConsumeSnackOrder(BenefitCardConsumeSnackOrder benefitCardConsumeSnackOrder) {
		this.benefitCardConsumeSnackOrder = benefitCardConsumeSnackOrder;
	}
}
