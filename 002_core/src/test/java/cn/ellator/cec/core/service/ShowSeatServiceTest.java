/*
 * Checks that ShowSeatsSyncTask fetches a show's seats from a VistaServer sample and stores them
 * in Redis as JSON. The test first saves the chain the task needs: a cinema, a VISTA access type,
 * ticket settings whose URL points at the local server, and a channel show. It then runs the task
 * for the show's id and reads the value under SHOW_SEATS_KEY plus that id. Redis and the server
 * are outside the database rollback, so both are cleaned up in the finally block even when an
 * assertion fails.
 */
package cn.ellator.cec.core.service;

import static org.junit.Assert.assertEquals;

import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.TicketAccessType;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.enums.SellStatus;
import cn.ellator.cec.core.enums.TicketAccessAdapter;
import cn.ellator.cec.core.model.ShowSeat;
import cn.ellator.cec.core.service.async.ShowSeatsSyncTask;
import cn.ellator.cec.stub.vista.VistaServer;

import com.fasterxml.jackson.databind.ObjectMapper;

import coo.core.hibernate.dao.Dao;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * 场次座位刷新：经 Vista 取座位，存入 Redis
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class ShowSeatServiceTest {

	@Resource
	private Dao<Cinema> cinemaDao;
	@Resource
	private Dao<TicketAccessType> ticketAccessTypeDao;
	@Resource
	private Dao<TicketSettings> ticketSettingsDao;
	@Resource
	private Dao<ChannelShow> channelShowDao;
	@Resource
	private RedisTemplate<String, String> redisTemplate;

	@Test
	public void initShowSeatsFromVista() throws Exception {
		VistaServer vista = VistaServer.sample();
		// The server is started on port 0, and the URL below is built from getPort, so it uses
		// whatever port the server got.
		vista.start(0);
		Cinema cinema = new Cinema();
		cinema.setCode("0200");
		cinemaDao.save(cinema);
		TicketAccessType accessType = new TicketAccessType();
		accessType.setAdapter(TicketAccessAdapter.VISTA);
		accessType.getParams().put("connectapitoken", "YOUR_CONNECT_API_TOKEN");
		ticketAccessTypeDao.save(accessType);
		TicketSettings settings = new TicketSettings();
		settings.setCinema(cinema);
		settings.setAccessType(accessType);
		settings.setUrl("http://127.0.0.1:" + vista.getPort() + "/WSVistaWebClient");
		settings.getParams().put("noGB", "0200");
		ticketSettingsDao.save(settings);
		// This is set after both objects are saved, so the link exists on the cinema side too, not
		// only from settings to cinema.
		cinema.setTicketSettings(settings);
		ChannelShow show = new ChannelShow();
		show.setCinema(cinema);
		show.setShowCode("31131_0123");
		channelShowDao.save(show);
		// The key is built before the try so the finally block can delete it whatever happens.
		String key = ShowSeatService.SHOW_SEATS_KEY + show.getId();
		try {
			// call() runs the task on the test thread, and Redis is read right after it returns.
			new ShowSeatsSyncTask(show.getId()).call();
			ShowSeat[] seats = new ObjectMapper().readValue(redisTemplate.opsForValue().get(key), ShowSeat[].class);
			// Sixty seats and an ENABLED first seat are what the sample data is expected to yield.
			assertEquals(60, seats.length);
			assertEquals(SellStatus.ENABLED, seats[0].getStatus());
		} finally {
			redisTemplate.delete(key);
			vista.stop();
		}
	}
}
