/*
 * Ticket order in the CEC_TicketOrder table. It links channel, cinema, hall and film by foreign
 * key but has no link to Show; instead it copies the show code, film code, show time, show type
 * and standard and minimum prices into its own columns. Counts, money totals and status are plain
 * values that start at zero and UNPAID, and createTime is taken at construction. It owns its
 * voucher (voucherId) and its items through cascade ALL, owns the snackOrderId link to an optional
 * snack order, and is only the inverse side of the benefit card record.
 */
package cn.ellator.cec.core.entity;

import cn.ellator.cec.core.enums.ShowType;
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
 * Unlike SnackOrder, the item list cascades ALL without orphan removal. Taking an item out of
 * orderItems leaves its row, with its orderId, in the database until that item is deleted on its
 * own.
 */
@Entity
@Table(name = "CEC_TicketOrder")
public class TicketOrder extends UuidEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 订单号
	 */
	private String code;

	/**
	 * 影院订单号
	 */
	private String cinemaOrderCode;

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
	 * 影厅
	 */
	@ManyToOne
	@JoinColumn(name = "hallId")
	private Hall hall;

	/**
	 * 影片
	 */
	@ManyToOne
	@JoinColumn(name = "filmId")
	private Film film;

	/**
	 * 场次编码
	 */
	private String showCode;

	/**
	 * 影片编码
	 */
	private String filmCode;

	/**
	 * 放映时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date showTime;

	/**
	 * 放映类型
	 */
	@Type(type = "IEnum")
	private ShowType showType;

	/**
	 * 标准价
	 */
	private Double stdPrice = 0D;

	/**
	 * 最低价
	 */
	private Double minPrice = 0D;

	/**
	 * 票数
	 */
	private Integer ticketCount = 0;

	/**
	 * 订单金额
	 */
	private Double amount = 0D;

	/**
	 * 影院结算金额
	 */
	private Double cinemaAmount = 0D;

	/**
	 * 优惠金额
	 */
	private Double discountAmount = 0D;

	/**
	 * 卖品数量
	 */
	private Integer snackCount = 0;

	/**
	 * 订单状态
	 */
	@Type(type = "IEnum")
	private TicketOrderStatus status = TicketOrderStatus.UNPAID;

	/**
	 * 创建时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date createTime = new Date();

	/**
	 * 出票时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date confirmTime;

	/**
	 * 退票时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date revokeTime;

	/**
	 * 取票凭证
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "voucherId")
	private TicketVoucher voucher;

	/**
	 * 订单明细
	 */
	@OneToMany(mappedBy = "order", cascade = CascadeType.ALL)
	private List<TicketOrderItem> orderItems = new ArrayList<TicketOrderItem>();

	/**
	 * 卖品订单
	 */
	@OneToOne
	@JoinColumn(name = "snackOrderId")
	private SnackOrder snackOrder;

	/**
	 * 权益卡消费记录
	 */
	@OneToOne(mappedBy = "order")
	private BenefitCardConsumeOrder benefitCardConsumeOrder;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCinemaOrderCode() {
		return cinemaOrderCode;
	}

	public void setCinemaOrderCode(String cinemaOrderCode) {
		this.cinemaOrderCode = cinemaOrderCode;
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

	public Hall getHall() {
		return hall;
	}

	public void setHall(Hall hall) {
		this.hall = hall;
	}

	public Film getFilm() {
		return film;
	}

	public void setFilm(Film film) {
		this.film = film;
	}

	public String getShowCode() {
		return showCode;
	}

	public void setShowCode(String showCode) {
		this.showCode = showCode;
	}

	public String getFilmCode() {
		return filmCode;
	}

	public void setFilmCode(String filmCode) {
		this.filmCode = filmCode;
	}

	public Date getShowTime() {
		return showTime;
	}

	public void setShowTime(Date showTime) {
		this.showTime = showTime;
	}

	public ShowType getShowType() {
		return showType;
	}

	public void setShowType(ShowType showType) {
		this.showType = showType;
	}

	public Double getStdPrice() {
		return stdPrice;
	}

	public void setStdPrice(Double stdPrice) {
		this.stdPrice = stdPrice;
	}

	public Double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Double minPrice) {
		this.minPrice = minPrice;
	}

	/**
	 * ticketCount is stored on its own and is not derived from orderItems.size().
	 */
	public Integer getTicketCount() {
		return ticketCount;
	}

	public void setTicketCount(Integer ticketCount) {
		this.ticketCount = ticketCount;
	}

	/**
	 * No method here sums item prices into amount, cinemaAmount or discountAmount. For example,
	 * two items at 40.0 leave amount at 0.0 until setAmount(80.0) runs.
	 */
	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getCinemaAmount() {
		return cinemaAmount;
	}

	public void setCinemaAmount(Double cinemaAmount) {
		this.cinemaAmount = cinemaAmount;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public Integer getSnackCount() {
		return snackCount;
	}

	public void setSnackCount(Integer snackCount) {
		this.snackCount = snackCount;
	}

	/**
	 * Changing status does not fill confirmTime or revokeTime; both stay null until their setters
	 * run.
	 */
	public TicketOrderStatus getStatus() {
		return status;
	}

	public void setStatus(TicketOrderStatus status) {
		this.status = status;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(Date confirmTime) {
		this.confirmTime = confirmTime;
	}

	public Date getRevokeTime() {
		return revokeTime;
	}

	public void setRevokeTime(Date revokeTime) {
		this.revokeTime = revokeTime;
	}

	public TicketVoucher getVoucher() {
		return voucher;
	}

	/**
	 * With cascade ALL on this owning voucherId side, saving or deleting the order does the same
	 * to the voucher. Assigning a new voucher does not delete the old one, because no orphan
	 * removal is declared.
	 */
	public void setVoucher(TicketVoucher voucher) {
		this.voucher = voucher;
	}

	/**
	 * Items added here are saved with the order by cascade, but each needs its own order field set
	 * for orderId to be written.
	 */
	public List<TicketOrderItem> getOrderItems() {
		return orderItems;
	}

	public void setOrderItems(List<TicketOrderItem> orderItems) {
		this.orderItems = orderItems;
	}

	public SnackOrder getSnackOrder() {
		return snackOrder;
	}

	/**
	 * This side owns snackOrderId, so the link is stored from here. No cascade is declared, so the
	 * snack order has to be saved separately.
	 */
	public void setSnackOrder(SnackOrder snackOrder) {
		this.snackOrder = snackOrder;
	}

	public BenefitCardConsumeOrder getBenefitCardConsumeOrder() {
		return benefitCardConsumeOrder;
	}

	public void setBenefitCardConsumeOrder(BenefitCardConsumeOrder benefitCardConsumeOrder) {
		this.benefitCardConsumeOrder = benefitCardConsumeOrder;
	}
}
