/*
 * Builds one channel, cinema, card type and card with recharge, ticket and snack orders on a fixed
 * day, all saved through the test's Hibernate session. The tests then drive the benefit card
 * statistics from this data. One path generates the three daily stat tables directly with a
 * shifted day boundary. Other tests sync the detail, rerun the regen task and delete rows, or read
 * the channel, cinema and detail reports. The fixture data is never committed, so only code
 * running in the test's own transaction sees it.
 */
package cn.ellator.cec.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.ellator.cec.core.entity.BenefitCard;
import cn.ellator.cec.core.entity.BenefitCardConsumeOrder;
import cn.ellator.cec.core.entity.BenefitCardConsumeSnackOrder;
import cn.ellator.cec.core.entity.BenefitCardConsumeStat;
import cn.ellator.cec.core.entity.BenefitCardRechargeOrder;
import cn.ellator.cec.core.entity.BenefitCardRechargeStat;
import cn.ellator.cec.core.entity.BenefitCardStat;
import cn.ellator.cec.core.entity.BenefitCardType;
import cn.ellator.cec.core.entity.Channel;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.SnackOrder;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.enums.BenefitCardRechargeStatus;
import cn.ellator.cec.core.enums.TicketOrderStatus;
import cn.ellator.cec.core.model.BenefitCardStatByChannelCinemaModel;
import cn.ellator.cec.core.model.BenefitCardStatByChannelModel;
import cn.ellator.cec.core.model.BenefitCardStatDetailModel;
import cn.ellator.cec.core.model.StatSearchModel;
import cn.ellator.cec.core.task.BenefitCardDailyStatRegenTask;

import coo.base.model.Page;
import coo.base.util.DateUtils;
import coo.core.hibernate.dao.Dao;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Resource;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.transaction.annotation.Transactional;

/**
 * 权益卡统计：日统计生成、重算与报表（MariaDB，每个测试回滚）
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class BenefitCardStatTest {
	/**
	 * A fixed past date. at(h) offsets from its midnight, so every fixture time lands on this day
	 * or just after it.
	 */
	private static final Date DAY = DateUtils.parse("2001-02-03");

	@Resource
	private BenefitCardStatService benefitCardStatService;
	@Resource
	private BenefitCardStatDailyService benefitCardStatDailyService;
	@Resource
	private StatService statService;
	@Resource
	private Circuit circuit;
	@Resource
	private ExecutorService dailyStatRegenTaskExecutor;
	@Resource
	private Dao<BenefitCardStat> benefitCardStatDao;
	@Resource
	private Dao<BenefitCardRechargeStat> benefitCardRechargeStatDao;
	@Resource
	private Dao<BenefitCardConsumeStat> benefitCardConsumeStatDao;

	/**
	 * Set by fixture and read by the helpers and assertions, so fixture must run first in every
	 * test.
	 */
	private Channel channel;
	private Cinema cinema;
	private BenefitCardType type;
	private BenefitCard card;

	@Test
	public void generateOneDay() {
		fixture();
		// The second card is dated at(27), which is 03:00 on the next calendar day.
		card(at(27));
		// circuit is a bean of the shared context, so its day start is restored in finally even if
		// a save throws.
		Integer dayStatTime = circuit.getDayStatTime();
		ReflectionTestUtils.setField(circuit, "dayStatTime", 6);
		try {
			benefitCardStatService.saveStatByDate(DAY);
			benefitCardStatService.saveRechargeStatByDate(DAY);
			benefitCardStatService.saveConsumeStatByDate(DAY);
		} finally {
			ReflectionTestUtils.setField(circuit, "dayStatTime", dayStatTime);
		}
		// the day runs from 06:00 to 06:00: the card sold at 03:00 the next morning counts
		List<BenefitCardStat> stats = benefitCardStatDao.findBy("statDate", DAY);
		// Both cards fall inside the 06:00-to-06:00 day, giving two rows.
		assertEquals(2, stats.size());
		assertEquals(100D, stats.get(0).getRechargeAmount(), 0.001);
		List<BenefitCardRechargeStat> recharges = benefitCardRechargeStatDao.findBy("statDate", DAY);
		// One recharge row: the UNPAID recharge is left out.
		assertEquals(1, recharges.size());
		assertEquals(100D, recharges.get(0).getRechargeAmount(), 0.001);
		// tickets: +2/20 (snacks 1/10 apart), +1/15 and its revoke -1/-15; PAID not counted; snacks: +3/6, revoke -3/-6
		List<BenefitCardConsumeStat> consumes = benefitCardConsumeStatDao.findBy("statDate", DAY);
		assertEquals(5, consumes.size());
		int ticketCount = 0;
		int snackCount = 0;
		double ticketAmount = 0;
		double snackAmount = 0;
		// Totals over the five rows: ticket count 2 + 1 - 1 = 2 and amount 20 + 15 - 15 = 20;
		// snack count 1 + 3 - 3 = 1 and amount 10 + 6 - 6 = 10.
		for (BenefitCardConsumeStat consume : consumes) {
			ticketCount += consume.getTicketCount();
			snackCount += consume.getSnackCount();
			ticketAmount += consume.getTicketAmount();
			snackAmount += consume.getSnackAmount();
		}
		assertEquals(2, ticketCount);
		assertEquals(20D, ticketAmount, 0.001);
		assertEquals(1, snackCount);
		assertEquals(10D, snackAmount, 0.001);
	}

	@Test
	public void regenerateWithoutDuplicates() throws Exception {
		fixture();
		statService.syncBenefitCardDetail(DAY);
		// A second sync of the same day must replace rows rather than add them.
		statService.syncBenefitCardDetail(DAY);
		// called here so that it sees this test's data
		assertEquals("2001-02-03", new BenefitCardDailyStatRegenTask(DAY.getTime()).call());
		// Seven rows across the three tables, the same count after two syncs and a regen run.
		assertEquals(7, statRows());
		// on the executor (its own thread and transaction), an empty day
		Date empty = DateUtils.parse("1990-01-01");
		// get waits for the task and rethrows any failure. The task returns the day it handled in
		// the form 1990-01-01.
		assertEquals("1990-01-01", dailyStatRegenTaskExecutor.submit(new BenefitCardDailyStatRegenTask(empty.getTime())).get());
		// The range from the day before up to DAY removes every stat row of DAY.
		benefitCardStatService.deleteExistStatDateOrder(new DateTime(DAY).minusDays(1).toDate(), DAY);
		assertEquals(0, statRows());
	}

	@Test
	public void reportsPerChannelAndPerCinema() {
		fixture();
		statService.syncBenefitCardDetail(DAY);
		StatSearchModel search = search();
		search.setChannelId(channel.getId());
		Page<BenefitCardStatByChannelModel> page = benefitCardStatDailyService.searchBenefitCardStatDaily(search);
		assertEquals(1, page.getCount());
		assertSums(page.getContents().get(0));

		// The cinema id narrows the same search to the card's first cinema, and the paged and
		// export queries must agree.
		search.setCinemaId(cinema.getId());
		Page<BenefitCardStatByChannelCinemaModel> cinemaPage = benefitCardStatDailyService.searchTicketBenefitCardStatForChannel(search);
		assertEquals(1, cinemaPage.getCount());
		assertEquals("statTestCinema", cinemaPage.getContents().get(0).getCinemaName());
		assertSums(cinemaPage.getContents().get(0));
		List<BenefitCardStatByChannelCinemaModel> export = benefitCardStatDailyService.searchTicketBenefitCardStatForChannelExport(search);
		assertEquals(1, export.size());
		assertSums(export.get(0));
	}

	@Test
	public void detailReport() {
		fixture();
		statService.syncBenefitCardDetail(DAY);
		StatSearchModel search = search();
		search.setChannelName("statTestChannel");
		search.setBenefitCardId(card.getId());
		Page<BenefitCardStatDetailModel> page = benefitCardStatDailyService.searchBenefitCardStatDetail(search);
		assertEquals(1, page.getCount());
		BenefitCardStatDetailModel model = page.getContents().get(0);
		assertEquals(card.getId(), model.getCard().getId());
		assertEquals(1, (int) model.getRechargeCardCount());
		// 150 equals the card's initial 50 plus the successful 100 recharge.
		assertEquals(150D, model.getSettleAmount(), 0.001);
		assertEquals(2, (int) model.getTicketCount());
		assertEquals(1, (int) model.getSnackCount());
		// 30 equals the ticket amount 20 plus the snack amount 10.
		assertEquals(30D, model.getDiscountAmount(), 0.001);
	}

	@Test
	public void emptyPageWithoutDates() {
		fixture();
		statService.syncBenefitCardDetail(DAY);
		StatSearchModel search = new StatSearchModel();
		// Without start and end dates the search returns an empty page rather than all rows.
		Page<BenefitCardStatByChannelModel> page = benefitCardStatDailyService.searchBenefitCardStatDaily(search);
		assertEquals(0, page.getCount());
		assertTrue(page.getContents().isEmpty());
		assertEquals(0, benefitCardStatDailyService.searchBenefitCardStatDetail(search).getCount());
	}

	private void assertSums(BenefitCardStatByChannelModel model) {
		assertEquals("statTest", model.getChannelCode());
		// Fixture opens one card and has one recharge succeed, so both counts are 1.
		assertEquals(1, (int) model.getOpenCardCount());
		assertEquals(1, (int) model.getRechargeCardCount());
		assertEquals(150D, model.getSettleAmount(), 0.001);
		assertEquals(20D, model.getTicketAmount(), 0.001);
		assertEquals(10D, model.getSnackAmount(), 0.001);
		assertEquals(35D, model.getTotalTicketAmount(), 0.001);
	}

	private int statRows() {
		// Counts the rows dated DAY across the three stat tables.
		return benefitCardStatDao.findBy("statDate", DAY).size() + benefitCardRechargeStatDao.findBy("statDate", DAY).size()
				+ benefitCardConsumeStatDao.findBy("statDate", DAY).size();
	}

	private StatSearchModel search() {
		StatSearchModel search = new StatSearchModel();
		search.setStartDate(DAY);
		search.setEndDate(DAY);
		return search;
	}

	/** 一张卡在 DAY 当天：售卡、充值、两张票（一张带卖品，一张退票）、一笔未付票、一笔卖品（退货） */
	private void fixture() {
		// Entities are saved in dependency order: each one is saved before the ones that point to
		// it.
		channel = new Channel();
		channel.setCode("statTest");
		channel.setName("statTestChannel");
		save(channel);
		cinema = new Cinema();
		cinema.setName("statTestCinema");
		save(cinema);
		type = new BenefitCardType();
		type.setRechargeAmount(100D);
		save(type);
		// The card dated 10:00 goes into the field, and recharge and consume attach their orders
		// to it.
		card = card(at(10));
		recharge(BenefitCardRechargeStatus.SUCCESS);
		recharge(BenefitCardRechargeStatus.UNPAID);
		// This snack order has no card link of its own; it reaches the stats only through the
		// ticket order below.
		SnackOrder snacks = snackOrder(TicketOrderStatus.SUCCESS, 1, 10D, null);
		consume(ticketOrder(TicketOrderStatus.SUCCESS, 2, 30D, snacks, null));
		consume(ticketOrder(TicketOrderStatus.REVOKED, 1, 15D, null, at(13)));
		// A PAID order with 1 ticket and a discount of 9, which the stat totals leave out.
		consume(ticketOrder(TicketOrderStatus.PAID, 1, 9D, null, null));
		// The revoked snack order is tied to the card directly, with its revoke at 15:00.
		BenefitCardConsumeSnackOrder snackConsume = new BenefitCardConsumeSnackOrder();
		snackConsume.setCard(card);
		snackConsume.setSnackOrder(snackOrder(TicketOrderStatus.REVOKED, 3, 6D, at(15)));
		save(snackConsume);
	}

	private BenefitCard card(Date createDate) {
		BenefitCard card = new BenefitCard();
		card.setType(type);
		card.setChannel(channel);
		card.setFirstCinema(cinema);
		card.setInitAmount(50D);
		card.setDiscountAmount(35D);
		card.setCreateDate(createDate);
		save(card);
		return card;
	}

	private void recharge(BenefitCardRechargeStatus status) {
		BenefitCardRechargeOrder order = new BenefitCardRechargeOrder();
		order.setCard(card);
		order.setAmount(100D);
		order.setCreateDate(at(11));
		order.setStatus(status);
		save(order);
	}

	private SnackOrder snackOrder(TicketOrderStatus status, int count, double discount, Date revokeTime) {
		SnackOrder order = new SnackOrder();
		order.setStatus(status);
		order.setSnackCount(count);
		order.setDiscountAmount(discount);
		order.setCreateTime(at(14));
		order.setRevokeTime(revokeTime);
		save(order);
		return order;
	}

	private TicketOrder ticketOrder(TicketOrderStatus status, int count, double discount, SnackOrder snacks, Date revokeTime) {
		TicketOrder order = new TicketOrder();
		order.setStatus(status);
		order.setTicketCount(count);
		order.setDiscountAmount(discount);
		order.setSnackOrder(snacks);
		// The snack count is copied from the linked snack order, or is 0 when there is none.
		order.setSnackCount(snacks == null ? 0 : snacks.getSnackCount());
		order.setConfirmTime(at(12));
		order.setRevokeTime(revokeTime);
		save(order);
		return order;
	}

	private void consume(TicketOrder order) {
		BenefitCardConsumeOrder consume = new BenefitCardConsumeOrder();
		consume.setCard(card);
		consume.setOrder(order);
		save(consume);
	}

	private Date at(int hours) {
		// Adds hours to the start of DAY, so at(27) is 03:00 the following day.
		return new DateTime(DAY).plusHours(hours).toDate();
	}

	private void save(Object entity) {
		// Every entity goes through one Dao's session, whatever its type, so all of them share the
		// test transaction.
		benefitCardStatDao.getSession().save(entity);
	}
}
