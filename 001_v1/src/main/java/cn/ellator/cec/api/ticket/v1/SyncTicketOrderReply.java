/*
 * Converts a TicketOrder entity into a flat reply whose fields are written under their XStream
 * aliases when the reply is serialized. The constructor fills almost every field in one pass. It
 * copies plain values from the order and calls private helpers that pick the show code, ticket
 * number and provider number from the cinema's access adapter or provider. Another helper fills
 * the hall, film, show time and city fields. Any exception during conversion is replaced by a
 * BusinessException, so no half-built reply is returned.
 */
package cn.ellator.cec.api.ticket.v1;

import cn.ellator.cec.api.ApiReply;
import cn.ellator.cec.core.access.sendOrder.vo.SeatVo;
import cn.ellator.cec.core.access.sendOrder.vo.TicketOrderSnackVo;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.enums.Provider;
import cn.ellator.cec.core.enums.ProviderType;
import cn.ellator.cec.core.enums.TicketAccessAdapter;
import cn.ellator.cec.core.enums.TicketOrderStatus;
import cn.ellator.cec.core.enums.VoucherFlag;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import coo.base.exception.BusinessException;
import coo.base.util.DateUtils;
import coo.core.xstream.IEnumConverter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 同步票务订单
 */
public class SyncTicketOrderReply extends ApiReply {

	private static final long serialVersionUID = 7479401155725583248L;

	@XStreamAlias("Mobile")
	private String mobile;

	@XStreamAlias("OrderNo")
	private String orderNo;

	@XStreamAlias("ThirdOrderNo")
	private String thirdOrderNo;

	@XStreamAlias("ExSeqNo")
	private String exSeqNo;

	@XStreamAlias("ProviderNo")
	private String providerNo;

	@XStreamAlias("ExCinemaNo")
	private String exCinemaNo;
	
	/**
	 * The constructor never assigns this field, so it keeps YES unless the setter changes it.
	 * IEnumConverter writes the enum value.
	 */
	@XStreamAlias("VoucherFlag")
	@XStreamConverter(value = IEnumConverter.class, types = { VoucherFlag.class })
	private VoucherFlag voucherFlag = VoucherFlag.YES;

	@XStreamAlias("ExOrderNo")
	private String exOrderNo;

	@XStreamAlias("TicketNo")
	private String ticketNo;

	@XStreamAlias("OrderState")
	private String orderState;

	@XStreamAlias("CinemaPrice")
	private String cinemaPrice;

	@XStreamAlias("HallNo")
	private String hallNo;

	@XStreamAlias("HallName")
	private String hallName;

	@XStreamAlias("FilmNo")
	private String filmNo;

	@XStreamAlias("CFilmName")
	private String cFilmName;

	@XStreamAlias("ShowDate")
	private String showDate;

	@XStreamAlias("ShowTime")
	private String showTime;

	@XStreamAlias("ShowType")
	private String showType;

	@XStreamAlias("CityNo")
	private String cityNo;

	@XStreamAlias("CreateTime")
	private String createTime;

	@XStreamAlias("TicketTime")
	private String ticketTime;

	/**
	 * Starts empty so the constructor can append one SeatVo per order item, in item order. An
	 * order with no items gives an empty SeatList.
	 */
	@XStreamAlias("SeatList")
	private List<SeatVo> seatList = new ArrayList<SeatVo>();
	
	/**
	 * Stays null when the order has no snack order.
	 */
	@XStreamAlias("Snacks")
	private TicketOrderSnackVo snacks;
	
	/**
	 * The order and its cinema, ticket settings, access type, hall, film, show type and county
	 * city chain must all be non-null. A null anywhere on these paths, or any other failure, ends
	 * in the catch below.
	 */
	public SyncTicketOrderReply(TicketOrder order) {
		try {
			this.mobile = order.getMobile();
			this.orderNo = order.getCode();
			this.thirdOrderNo = order.getChannelOrderCode();
			this.exSeqNo = getShowCode(order);
			this.providerNo = getProviderNo(order);
			this.exCinemaNo = order.getCinema().getCode();
			// A missing cinema order code is sent as an empty string, not omitted.
			this.exOrderNo = order.getCinemaOrderCode() == null ? "": order.getCinemaOrderCode();
			this.ticketNo = getTicketNo(order);
			this.orderState = getState(order.getStatus());
			setShowInfo(order);
			// The pattern gives a local date-time with a literal T separator and no zone or
			// milliseconds.
			this.createTime = DateUtils.format(order.getCreateTime(), "yyyy-MM-dd'T'HH:mm:ss");
			this.ticketTime = DateUtils.format(order.getConfirmTime(), "yyyy-MM-dd'T'HH:mm:ss");
			for (TicketOrderItem orderItem : order.getOrderItems()) {
				SeatVo seat = new SeatVo(orderItem, order);
				seatList.add(seat);
			}
			if (order.getSnackOrder() != null) {
				snacks = new TicketOrderSnackVo(order.getSnackOrder());
			}
		} catch (Exception e) {
			// The message is fixed and the caught exception is not passed on, so callers cannot
			// tell which step failed.
			throw new BusinessException("同步票务订单转换实体异常");
		}
	}

	private String getState(TicketOrderStatus state) {
		// Only SUCCESS maps to "0". Every other status, including null, maps to "-1".
		return (state == TicketOrderStatus.SUCCESS) ? "0" : "-1";
	}
	
	/**
	 * The adapter decides how the stored show code is cut down to the external sequence number.
	 * Adapters other than DX, HFH and MTX pass the code through unchanged.
	 */
	private String getShowCode(TicketOrder order) {
		TicketAccessAdapter accessType = order.getCinema().getTicketSettings().getAccessType().getAdapter();
		String code = order.getShowCode();
		if (accessType == TicketAccessAdapter.DX) {
			// 截去场次编码末尾14位
			return code.substring(0, code.length() - 14);
		} else if (accessType == TicketAccessAdapter.HFH ||
				   accessType == TicketAccessAdapter.MTX) {
			// 取第一个"_"之前的部分
			String[] codeArray = code.split("_");
			// For "A_B_C" this gives "A". A code with no underscore comes back whole.
			return codeArray[0];
		} else {
			return code;
		}
	}

	/**
	 * Returns an empty string rather than null whenever the voucher or a needed code is missing.
	 */
	private String getTicketNo(TicketOrder order) {
		if (order.getVoucher() == null)
			return "";
		TicketAccessAdapter accessType = order.getCinema().getTicketSettings().getAccessType().getAdapter();
		if (accessType == TicketAccessAdapter.MTX) {
			return order.getVoucher().getVerifyCode() == null ? "" : order.getVoucher().getVerifyCode();
		} else if (accessType == TicketAccessAdapter.HFH) {
			return order.getVoucher().getVerifyCode() == null ? "" : order.getVoucher().getVerifyCode();
		} else {
			// Other adapters need both codes. For example, print code "P1" and verify code "V2"
			// give "P1,V2". If either code is missing, the result is empty.
			if (order.getVoucher().getPrintCode() == null || order.getVoucher().getVerifyCode() == null)
				return "";
			return order.getVoucher().getPrintCode() + "," + order.getVoucher().getVerifyCode();
		}
	}
	
	/**
	 * This branches on the access type's provider, not on its adapter as the other helpers do, so
	 * the two can disagree.
	 */
	private String getProviderNo(TicketOrder order) {
		Provider provider = order.getCinema().getTicketSettings().getAccessType().getProvider();
		if (provider == Provider.MTX) {
			return ProviderType.OKTICKET.getValue();
		} else if (provider == Provider.HFH) {
			return ProviderType.PHENIX.getValue();
		} else if (provider == Provider.DX) {
			return ProviderType.DINGXIN.getValue();
		} else {
			// Unlisted providers get a per-cinema value: the CRIFST value, an underscore, then the
			// cinema code.
			return ProviderType.CRIFST.getValue() + "_" + order.getCinema().getCode();
		}
	}

	private void setShowInfo(TicketOrder order) throws Exception {
		this.cinemaPrice = String.valueOf(order.getStdPrice());
		this.hallNo = order.getHall().getCode();
		// Both names are URL-encoded as UTF-8, so a space becomes "+" and each non-ASCII character
		// becomes %XX byte escapes. Receivers must decode them.
		this.hallName =URLEncoder.encode(order.getHall().getName(), "UTF-8");
		this.filmNo = order.getFilmCode();
		this.cFilmName = URLEncoder.encode(order.getFilm().getName(),"UTF-8");
		this.setShowTimeInfo(order.getShowTime());
		// This relies on the show type's toString, so renaming its constants or overriding
		// toString changes the wire value.
		this.showType = order.getShowType().toString();
		this.cityNo = order.getCinema().getCounty().getCity().getCode();
	}
	
	/**
	 * Splits one show instant into two fields. The date uses yyyy-MM-dd and the time uses 24-hour
	 * HH:mm, dropping seconds.
	 */
	private void setShowTimeInfo(Date time) {
		this.showDate = DateUtils.format(time, "yyyy-MM-dd");
		this.showTime = DateUtils.format(time, "HH:mm");
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getThirdOrderNo() {
		return thirdOrderNo;
	}

	public void setThirdOrderNo(String thirdOrderNo) {
		this.thirdOrderNo = thirdOrderNo;
	}

	public String getExSeqNo() {
		return exSeqNo;
	}

	public void setExSeqNo(String exSeqNo) {
		this.exSeqNo = exSeqNo;
	}

	public String getProviderNo() {
		return providerNo;
	}

	public void setProviderNo(String providerNo) {
		this.providerNo = providerNo;
	}

	public String getExCinemaNo() {
		return exCinemaNo;
	}

	public void setExCinemaNo(String exCinemaNo) {
		this.exCinemaNo = exCinemaNo;
	}
	
	public VoucherFlag getVoucherFlag() {
		return voucherFlag;
	}

	public void setVoucherFlag(VoucherFlag voucherFlag) {
		this.voucherFlag = voucherFlag;
	}

	public String getExOrderNo() {
		return exOrderNo;
	}

	public void setExOrderNo(String exOrderNo) {
		this.exOrderNo = exOrderNo;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getCinemaPrice() {
		return cinemaPrice;
	}

	public void setCinemaPrice(String cinemaPrice) {
		this.cinemaPrice = cinemaPrice;
	}

	public String getHallNo() {
		return hallNo;
	}

	public void setHallNo(String hallNo) {
		this.hallNo = hallNo;
	}

	public String getHallName() {
		return hallName;
	}

	public void setHallName(String hallName) {
		this.hallName = hallName;
	}

	public String getFilmNo() {
		return filmNo;
	}

	public void setFilmNo(String filmNo) {
		this.filmNo = filmNo;
	}
	
	public String getCFilmName() {
		return cFilmName;
	}

	public void setCFilmName(String cFilmName) {
		this.cFilmName = cFilmName;
	}

	public String getShowDate() {
		return showDate;
	}

	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public String getShowType() {
		return showType;
	}

	public void setShowType(String showType) {
		this.showType = showType;
	}

	public String getCityNo() {
		return cityNo;
	}

	public void setCityNo(String cityNo) {
		this.cityNo = cityNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getTicketTime() {
		return ticketTime;
	}

	public void setTicketTime(String ticketTime) {
		this.ticketTime = ticketTime;
	}

	public List<SeatVo> getSeatList() {
		// Returns the same list instance the constructor filled, so changes made through it alter
		// what gets serialized.
		return seatList;
	}

	public void setSeatList(List<SeatVo> seatList) {
		// Replaces the list wholesale and does not check for null.
		this.seatList = seatList;
	}

}
