/*
 * Runs the presell channel-show service in a context that adds the api cache. setUp saves a cinema
 * with a 30-day settle rule and a channel whose policy holds a 30-day sale rule for that cinema.
 * It also saves a film flagged presell through a property that maps it to realFilm. Import tests
 * pass new and updated shows and check which of them get channel shows and at what prices. Query
 * tests save channel shows directly and check grouping and the presell-to-real mapping. The
 * context swap changes SpringUtils' static context, so it is saved before the class runs and
 * restored after.
 */
package cn.ellator.cec.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.ellator.cec.core.entity.Channel;
import cn.ellator.cec.core.entity.ChannelPolicy;
import cn.ellator.cec.core.entity.ChannelRule;
import cn.ellator.cec.core.entity.ChannelRuleGroup;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.CinemaRule;
import cn.ellator.cec.core.entity.Film;
import cn.ellator.cec.core.entity.FilmProperty;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.ShowSyncLog;
import cn.ellator.cec.core.enums.PresellType;
import cn.ellator.cec.core.enums.ShelveStatus;
import cn.ellator.cec.core.model.PresellConModel;

import coo.base.exception.BusinessException;
import coo.base.util.DateUtils;
import coo.core.hibernate.dao.Dao;
import coo.core.util.SpringUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.hibernate.Session;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.transaction.annotation.Transactional;

/**
 * 预售：导入场次生成渠道场次，预售场次查询（每个测试回滚；上下文带接口缓存）
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:cacheContext.xml")
@Transactional
public class PresellChannelShowServiceTest {
	/**
	 * One hour in milliseconds.
	 */
	private static final long HOUR = 3600 * 1000L;

	@Resource
	private PresellChannelShowService presellChannelShowService;
	@Resource
	private Dao<ChannelShow> channelShowDao;
	@Resource
	private Dao<Show> showDao;
	@Resource
	private CacheManager cacheManager;

	private Session session;
	private Cinema cinema = new Cinema();
	private Hall hall = new Hall();
	private Film film = new Film();
	private Film realFilm = new Film();
	private Channel channel = new Channel();
	private FilmProperty property = new FilmProperty();
	/**
	 * Falls inside the 30-day rules, whereas DateUtils.getNextDay(60), used below, falls outside
	 * them.
	 */
	private Date tomorrow = DateUtils.getNextDay(1);
	private static Object springContext;

	/** 本类的上下文另带缓存：结束后 SpringUtils 指回此前的上下文 */
	@BeforeClass
	public static void keepSpringContext() {
		springContext = ReflectionTestUtils.getField(SpringUtils.class, "context");
	}

	@AfterClass
	public static void restoreSpringContext() {
		ReflectionTestUtils.setField(SpringUtils.class, "context", springContext);
	}

	/**
	 * 影院规则与渠道规则均为今后30天；影片film为预售，映射正式影片realFilm
	 */
	@Before
	public void setUp() {
		// One session is used for every save in the class and is joined to the test transaction.
		session = showDao.getSession();
		Date end = DateUtils.getNextDay(30);
		cinema.setCode("C1");
		CinemaRule cinemaRule = new CinemaRule();
		cinemaRule.setCinema(cinema);
		cinemaRule.setStartDate(DateUtils.getToday());
		cinemaRule.setEndDate(end);
		// The settle price of 30 from this cinema rule becomes the channel show's settle price.
		cinemaRule.setSettlePrice(30.0);
		cinema.getRules().add(cinemaRule);
		hall.setCinema(cinema);
		ChannelPolicy policy = new ChannelPolicy();
		policy.setChannel(channel);
		policy.setStartDate(DateUtils.getToday());
		// The policy runs for a year but its rule only for 30 days, so the rule decides which
		// shows match.
		policy.setEndDate(DateUtils.getNextDay(365));
		channel.getPolicys().add(policy);
		ChannelRuleGroup group = new ChannelRuleGroup();
		group.setPolicy(policy);
		group.setCinema(cinema);
		ChannelRule rule = new ChannelRule();
		rule.setGroup(group);
		rule.setStartDate(DateUtils.getToday());
		rule.setEndDate(end);
		rule.setSalePrice(45.0);
		group.getRules().add(rule);
		property.setKey("presell");
		property.setValue("1");
		// Saved in dependency order, so each reference points to an entity that is already saved.
		for (Object entity : Arrays.asList(cinema, cinemaRule, hall, film, realFilm, channel, policy, group, rule,
				property)) {
			session.save(entity);
		}
		// The film ids only exist after save, so the mapping is filled in after the loop.
		property.setFilmId(film.getId());
		property.setRealFilmId(realFilm.getId());
	}

	@Test
	public void importCreatesChannelShowsForShowsMatchingRules() {
		Show matched = show("S1", tomorrow);
		Show unmatched = show("S2", DateUtils.getNextDay(60));
		Show noHall = show("S3", tomorrow);
		noHall.setHall(null);
		// The first list holds new shows and the second holds updated ones.
		presellChannelShowService.importShows(Arrays.asList(matched, unmatched, noHall), Collections.emptyList(),
				channel);

		// S1 and S2 are saved, but S3, which has no hall, is not; it is named in the cinema's sync
		// log instead.
		assertEquals(2, showDao.findBy("cinema.id", cinema.getId()).size());
		List<ChannelShow> channelShows = channelShowDao.findBy("channel.id", channel.getId());
		// Only S1 gets a channel show, because S2, 60 days out, is past every rule.
		assertEquals(1, channelShows.size());
		ChannelShow channelShow = channelShows.get(0);
		assertEquals(matched, channelShow.getShow());
		assertEquals(PresellType.PRESELL, channelShow.getPresellType());
		assertEquals(30.0, channelShow.getSettlePrice(), 0);
		// Prices come from the rules, 30 and 45, not from the show's standard price of 50.
		assertEquals(45.0, channelShow.getSalePrice(), 0);
		assertTrue(session.createQuery("from ShowSyncLog where cinema = :cinema", ShowSyncLog.class)
				.setParameter("cinema", cinema).uniqueResult().getRemark().contains("S3"));
	}

	/** 先列出的政策不含场次时间，后面的政策含它：仍按后者的规则生成 */
	@Test
	public void laterPolicyCoveringTheShowApplies() {
		ChannelPolicy past = new ChannelPolicy();
		past.setChannel(channel);
		past.setStartDate(DateUtils.parse("2000-01-01"));
		past.setEndDate(DateUtils.parse("2000-01-31"));
		session.save(past);
		// Inserted at index 0 so the past policy is checked before the current one.
		channel.getPolicys().add(0, past);
		presellChannelShowService.importShows(Arrays.asList(show("S1", tomorrow)), Collections.emptyList(), channel);
		assertEquals(45.0, channelShowDao.findUnique("channel.id", channel.getId()).getSalePrice(), 0);
	}

	/** 导入场次后接口缓存被清空 */
	@Test
	public void importEvictsApiCache() {
		Cache cache = cacheManager.getCache("apiCache");
		// A stale entry that the import must evict.
		cache.put("shows", "stale");
		presellChannelShowService.importShows(Arrays.asList(show("S1", tomorrow)), Collections.emptyList(), channel);
		assertNull(cache.get("shows"));
	}

	@Test
	public void updateRegeneratesOnlyChangedShows() {
		Show first = show("S1", tomorrow);
		Show second = show("S2", DateUtils.getNextDay(60));
		presellChannelShowService.importShows(Arrays.asList(first, second), Collections.emptyList(), channel);
		ChannelShow firstChannelShow = channelShowDao.findUnique("show.id", first.getId());
		// A manual price change that reveals whether the next import regenerates this channel
		// show.
		firstChannelShow.setSalePrice(1.0);
		session.flush();
		// Flush and clear make the second import load shows fresh rather than from the session.
		session.clear();

		Date newTime = new Date(tomorrow.getTime() + 24 * HOUR);
		// The update list holds new, unsaved Show objects with the same codes. The assertions on
		// the original ids show that the existing rows are updated.
		Show unchanged = show("S1", tomorrow);
		Show changed = show("S2", newTime);
		presellChannelShowService.importShows(Collections.emptyList(), Arrays.asList(unchanged, changed), channel);

		// S1 keeps the manual price of 1.0 because its time did not change.
		assertEquals(1.0, channelShowDao.findUnique("show.id", first.getId()).getSalePrice(), 0);
		assertEquals(newTime.getTime(), showDao.get(second.getId()).getShowTime().getTime());
		ChannelShow secondChannelShow = channelShowDao.findUnique("show.id", second.getId());
		assertNotNull(secondChannelShow);
		// S2 moved from 60 days out into the rules' range, so a channel show now exists with the
		// new time.
		assertEquals(newTime.getTime(), secondChannelShow.getShowTime().getTime());
	}

	@Test
	public void conModelGroupsPresellShowsByCinemaHallFilmAndDay() {
		channelShow(film, tomorrow, PresellType.PRESELL, ShelveStatus.ON);
		channelShow(film, new Date(tomorrow.getTime() + HOUR), PresellType.PRESELL, ShelveStatus.ON);
		channelShow(film, DateUtils.getNextDay(2), PresellType.PRESELL, ShelveStatus.ON);
		channelShow(film, tomorrow, PresellType.PRESELL, ShelveStatus.OFF);
		channelShow(realFilm, tomorrow, PresellType.NORMAL, ShelveStatus.ON);
		session.flush();

		// Three shows match: the ON presell shows of film. The OFF show and the NORMAL realFilm
		// show are left out.
		assertEquals(3, presellChannelShowService.getPersellChannelShows(channel).size());
		List<PresellConModel> models = presellChannelShowService.getPersellConModel(channel);
		// The three shows group into two models. All share cinema, hall and film, so the split is
		// by day.
		assertEquals(2, models.size());
		for (PresellConModel model : models) {
			assertEquals(cinema.getId(), model.getCinemaId());
			assertEquals(hall.getId(), model.getHallId());
			assertEquals(film.getId(), model.getFilmId());
		}
	}

	@Test
	public void realShowsFollowThePresellMapping() {
		ChannelShow late = channelShow(realFilm, new Date(tomorrow.getTime() + HOUR), PresellType.NORMAL,
				ShelveStatus.ON);
		ChannelShow early = channelShow(realFilm, tomorrow, PresellType.NORMAL, ShelveStatus.ON);
		ChannelShow presell = channelShow(film, tomorrow, PresellType.PRESELL, ShelveStatus.ON);
		channelShow(realFilm, DateUtils.getNextDay(2), PresellType.NORMAL, ShelveStatus.ON);
		PresellConModel model = model(film);

		// Real shows are the NORMAL realFilm shows on the model's date, ordered by time, so early
		// comes before late even though it was saved second. The day-2 show is left out.
		assertEquals(Arrays.asList(early, late), presellChannelShowService.getRealChannelShowsByModel(channel, model));
		assertEquals(Arrays.asList(presell),
				presellChannelShowService.getPresellChannelShowsByModel(channel, model));
		// A model on realFilm has no presell property, so it is refused with a message naming the
		// film id.
		assertRefused(model(realFilm));
		// Changing the saved property's value to 0 is enough to make film no longer count as
		// presell.
		property.setValue("0");
		assertRefused(model);
	}

	private void assertRefused(PresellConModel model) {
		try {
			presellChannelShowService.getRealChannelShowsByModel(channel, model);
			fail();
		} catch (BusinessException e) {
			assertTrue(e.getMessage().contains(model.getFilmId()));
		}
	}

	private PresellConModel model(Film film) {
		PresellConModel model = new PresellConModel();
		model.setCinemaId(cinema.getId());
		model.setHallId(hall.getId());
		model.setFilmId(film.getId());
		// The show date is given as DateUtils.format of tomorrow.
		model.setShowDate(DateUtils.format(tomorrow));
		return model;
	}

	/**
	 * Returned unsaved, because importShows persists it.
	 */
	private Show show(String code, Date showTime) {
		Show show = new Show();
		show.setCinema(cinema);
		show.setHall(hall);
		show.setFilm(film);
		show.setCode(code);
		show.setShowTime(showTime);
		show.setStdPrice(50.0);
		return show;
	}

	private ChannelShow channelShow(Film film, Date showTime, PresellType presellType, ShelveStatus status) {
		ChannelShow channelShow = new ChannelShow();
		channelShow.setChannel(channel);
		channelShow.setCinema(cinema);
		channelShow.setHall(hall);
		channelShow.setFilm(film);
		channelShow.setShowTime(showTime);
		channelShow.setPresellType(presellType);
		channelShow.setStatus(status);
		// Saved directly, without going through import, so the query tests control the presell
		// type and status.
		channelShowDao.save(channelShow);
		return channelShow;
	}
}
