/*
 * Fetches the seat map of one channel show from its cinema's ticketing system and caches it in
 * Redis as JSON. initShowSeats loads the ChannelShow, and getTicketService builds an adapter
 * chosen by the adapter type in the cinema's TicketSettings. The adapter's seats are then
 * serialized with JsonUtil and stored under SHOW_SEATS_KEY plus the channel show ID.
 */
package cn.ellator.cec.core.service;

import cn.ellator.cec.core.access.ticket.AbstractTicketService;
import cn.ellator.cec.core.access.ticket.vista.VistaTicketService;
import cn.ellator.cec.core.access.ticket.wy.WyTicketService;
import cn.ellator.cec.core.access.ticket.zl.ZlTicketService;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.util.JsonUtil;

import coo.core.hibernate.dao.Dao;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 场次座位：向影院的票务系统取座位，以 JSON 存入 Redis
 */
@Service("showSeatService")
public class ShowSeatService {

	/** 场次座位在 Redis 中的键前缀，后接渠道场次ID */
	public static final String SHOW_SEATS_KEY = "showSeats:";

	@Resource
	private Dao<ChannelShow> channelShowDao;

	@Resource
	private RedisTemplate<String, String> redisTemplate;

	/**
	 * 刷新渠道场次的座位
	 */
	@Transactional(readOnly = true)
	public void initShowSeats(String channelId) {
		ChannelShow channelShow = channelShowDao.get(channelId);
		// A new adapter is built on every call, and any adapter type other than VISTA, ZL or WY
		// throws UnsupportedOperationException before Redis is touched.
		AbstractTicketService ticketService = getTicketService(channelShow.getCinema().getTicketSettings());
		// set replaces any earlier value and gives it no expiry, so cached seats stay until the
		// next refresh of this show.
		redisTemplate.opsForValue().set(SHOW_SEATS_KEY + channelId,
				JsonUtil.generateJson(ticketService.getShowSeats(channelShow)));
	}

	private AbstractTicketService getTicketService(TicketSettings settings) {
		switch (settings.getAccessType().getAdapter()) {
		case VISTA:
			return new VistaTicketService(settings);
		case ZL:
			return new ZlTicketService(settings);
		case WY:
			return new WyTicketService(settings);
		default:
			throw new UnsupportedOperationException("不支持的票务接口：" + settings.getAccessType().getAdapter());
		}
	}
}
