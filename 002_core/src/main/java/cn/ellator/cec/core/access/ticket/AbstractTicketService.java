/*
 * Defines the operations every cinema ticketing adapter must provide: cinema, hall seats, shows,
 * show seats, locking and releasing seats, submitting orders, refunds, and order and print
 * queries. It also shares helpers with subclasses: the TicketSettings passed at construction, a
 * logger named after the concrete class, fixed HTTP timeouts, cinema code mapping through the
 * settings params, and uniform success and failure log lines.
 */
package cn.ellator.cec.core.access.ticket;

import cn.ellator.cec.core.common.CoreConstant;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.enums.SellStatus;
import cn.ellator.cec.core.model.ShowSeat;

import java.util.Date;
import java.util.List;

import org.apache.http.client.config.RequestConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 影院售票系统接口的基类
 */
public abstract class AbstractTicketService {

	/**
	 * getClass() returns the runtime subclass, so log lines carry the concrete adapter's name.
	 */
	protected final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * 售票设置
	 */
	protected TicketSettings settings;

	public AbstractTicketService(TicketSettings settings) {
		this.settings = settings;
	}

	public abstract Cinema getCinema(String cinemaCode);

	public abstract List<Seat> getHallSeats(Hall hall);

	public abstract List<Show> getShows(Cinema cinema, Date startDate, Date endDate);

	public abstract List<ShowSeat> getShowSeats(ChannelShow channelShow, SellStatus... status);

	public abstract TicketOrder lockSeat(TicketOrder order);

	public abstract void releaseSeat(TicketOrder order);

	public abstract TicketOrder submitOrder(TicketOrder order);

	public abstract TicketOrder submitMemberOrder(TicketOrder order);

	public abstract Boolean refundTicket(TicketOrder order);

	public abstract TicketOrder queryOrder(TicketOrder order);

	public abstract TicketOrder queryPrint(TicketOrder order);

	public abstract boolean confirmPrint(TicketOrder order);

	public RequestConfig getRequestConfig() {
		// Builds a new config on every call, with 10000 ms socket and connect timeouts; subclasses
		// may override it.
		return RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(10000).build();
	}

	/**
	 * 影院编码按售票设置参数中「pre_fix_cinema_编码」的值转换，未设置时不变
	 */
	protected String convertCinemaCodeByParams(String cinemaCode) {
		// settings and its params map must be non-null, or this line throws NullPointerException.
		// Example: cinema code 001 is looked up under PRE_FIX_CINEMA + "001".
		Object code = settings.getParams().get(CoreConstant.PRE_FIX_CINEMA + cinemaCode);
		// A mapped value that is not a String throws ClassCastException here.
		return code == null ? cinemaCode : (String) code;
	}

	/**
	 * @param params 请求参数：无、文本或参数列表
	 */
	protected void logReply(String url, Object params, String replyString, long duration) {
		// duration is printed exactly as passed, with no unit attached; %n inserts the platform
		// line separator.
		log.info(String.format("影院售票接口[调用成功][耗时：%s]%n[请求地址：%s]%n[请求参数：%s]%n[响应消息：%s]", duration, url,
				params, replyString));
	}

	/**
	 * @param params 请求参数：无、文本或参数列表
	 */
	protected void logError(String url, Object params, Throwable ex) {
		// The throwable is passed as a separate argument, so the logger records its stack trace as
		// well as the message.
		log.error(String.format("影院售票接口[调用失败]%n[请求地址：%s]%n[请求参数：%s]", url, params), ex);
	}
}
