/*
 * Exercises SnackOrderService against the database in five ways. It searches with filters and
 * paging, and refuses a start date after the end date. It looks orders up by id, or by channel
 * plus channel order code. It cancels expired unpaid orders while giving limited stock back, and
 * it deletes old canceled orders. setUp saves one channel (SNK-CH) and one cinema for every test,
 * and the helpers order, item and snack build the test data on top of them. Everything is rolled
 * back after each test.
 */
package cn.ellator.cec.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.ellator.cec.core.entity.Channel;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Snack;
import cn.ellator.cec.core.entity.SnackNumber;
import cn.ellator.cec.core.entity.SnackOrder;
import cn.ellator.cec.core.entity.SnackOrderItem;
import cn.ellator.cec.core.enums.TicketOrderStatus;
import cn.ellator.cec.core.model.SnackOrderSearchModel;

import coo.base.exception.BusinessException;
import coo.base.model.Page;
import coo.base.util.DateUtils;
import coo.core.hibernate.dao.Dao;

import java.util.Date;
import java.util.concurrent.FutureTask;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * 卖品订单：查询、过期取消并回退限量库存、清理（每个测试回滚）
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SnackOrderServiceTest {

	@Resource
	private SnackOrderService snackOrderService;
	@Resource
	private Dao<SnackOrder> snackOrderDao;
	@Resource
	private Dao<Snack> snackDao;
	@Resource
	private Dao<SnackNumber> snackNumberDao;
	@Resource
	private Dao<Channel> channelDao;
	@Resource
	private Dao<Cinema> cinemaDao;

	/**
	 * These are fresh unsaved objects per test instance, which setUp saves before each test.
	 */
	private Channel channel = new Channel();
	private Cinema cinema = new Cinema();

	@Before
	public void setUp() {
		channel.setCode("SNK-CH");
		channelDao.save(channel);
		cinema.setName("SNK影城一号");
		cinemaDao.save(cinema);
	}

	@Test
	public void searchWithFiltersAndPaging() {
		order("SO-1", "13900000001", TicketOrderStatus.PAID, "2020-01-01 10:00:00", null);
		order("SO-2", "13900000002", TicketOrderStatus.PAID, "2020-01-02 10:00:00", null);
		order("SO-3", "13900000003", TicketOrderStatus.UNPAID, "2020-01-03 10:00:00", null);

		SnackOrderSearchModel model = new SnackOrderSearchModel();
		model.setChannelCode("SNK-CH");
		model.setPageSize(2);
		Page<SnackOrder> page = snackOrderService.searchSnackOrder(model);
		// All three orders are counted though the page holds two. Results come newest first by
		// create time, so SO-3 (3 January) leads page 1 and SO-1 (1 January) is alone on page 2.
		assertEquals(3, page.getCount());
		assertEquals("SO-3", page.getContents().get(0).getCode());
		assertEquals(2, page.getContents().size());
		model.setPageNo(2);
		assertEquals("SO-1", snackOrderService.searchSnackOrder(model).getContents().get(0).getCode());

		// Back on page 1 with a status and a date range, SO-1 falls before the start and SO-3 is
		// UNPAID. Only SO-2 (PAID, 2 January 10:00) matches.
		model.setPageNo(1);
		model.setOrderStatus(TicketOrderStatus.PAID);
		model.setStartDate(DateUtils.parse("2020-01-02"));
		model.setEndDate(DateUtils.parse("2020-01-03"));
		page = snackOrderService.searchSnackOrder(model);
		assertEquals(1, page.getCount());
		assertEquals("SO-2", page.getContents().get(0).getCode());

		// This new model has no channel, and each value is only part of the stored text: O-1
		// inside SO-1, 0001 at the end of the mobile, 影城一 inside SNK影城一号. These filters therefore
		// match on parts of a value.
		model = new SnackOrderSearchModel();
		model.setSnackOrderCode("O-1");
		model.setMobile("0001");
		model.setCinemaName("影城一");
		page = snackOrderService.searchSnackOrder(model);
		assertEquals(1, page.getCount());
		assertEquals("SO-1", page.getContents().get(0).getCode());
	}

	@Test(expected = BusinessException.class)
	public void startDateAfterEndDateIsRefused() {
		SnackOrderSearchModel model = new SnackOrderSearchModel();
		model.setStartDate(DateUtils.parse("2020-01-02"));
		model.setEndDate(DateUtils.parse("2020-01-01"));
		snackOrderService.searchSnackOrder(model);
	}

	@Test
	public void lookups() {
		SnackOrder order = order("SO-4", null, TicketOrderStatus.PAID, "2020-01-01 10:00:00", null);
		// The code is set after save on the managed entity, with no explicit flush. The lookup
		// below is expected to see it in the same session.
		order.setChannelOrderCode("CO-4");
		assertEquals(order, snackOrderService.getSnackOrderByChannelOrderCode("SNK-CH", "CO-4"));
		// The same channel order code under another channel code finds nothing.
		assertNull(snackOrderService.getSnackOrderByChannelOrderCode("other", "CO-4"));
		assertEquals(order, snackOrderService.getSnackOrder(order.getId()));
	}

	@Test
	public void lookupByChannelOrderCodeOutsideTestTransaction() throws Exception {
		// The lookup runs on a new thread, where the test's Spring transaction is not bound, so
		// the service has to work without the caller's transaction. Nothing has channel order code
		// CO-0, so null is expected. get waits for the thread and rethrows any failure wrapped in
		// ExecutionException.
		FutureTask<SnackOrder> lookup = new FutureTask<SnackOrder>(
				() -> snackOrderService.getSnackOrderByChannelOrderCode("SNK-CH", "CO-0"));
		new Thread(lookup).start();
		assertNull(lookup.get());
	}

	@Test
	public void expiryGivesLimitedStockBackUpToTotal() {
		// Worked numbers: nearlyFull has 8 of 10 and gets 5 back, capped at its total of 10.
		// limited has 2 and gets 3 back, reaching 5, while the 4 held by the live order stay
		// taken. unlimited has no stock limit and stays at 7.
		Snack nearlyFull = snack(true, 10, 8);
		Snack limited = snack(true, 10, 2);
		Snack unlimited = snack(false, 10, 7);
		Date past = new Date(System.currentTimeMillis() - 60000);
		SnackOrder expired = order("SO-5", null, TicketOrderStatus.UNPAID, "2020-01-01 10:00:00", past);
		item(expired, nearlyFull, 5);
		item(expired, limited, 3);
		item(expired, unlimited, 3);
		// This order expires tomorrow, so it must stay UNPAID and keep its stock.
		SnackOrder alive = order("SO-6", null, TicketOrderStatus.UNPAID, "2020-01-01 10:00:00", DateUtils.getNextDay(new Date()));
		item(alive, limited, 4);
		// Flushing and clearing makes the service read rows from the database rather than
		// instances cached in this session. The same is done after the update so the assertions
		// see what was written.
		snackOrderDao.getSession().flush();
		snackOrderDao.getSession().clear();

		snackOrderService.updateExpiredSnackOrder();
		snackOrderDao.getSession().flush();
		snackOrderDao.getSession().clear();

		assertEquals(TicketOrderStatus.CANCELED, snackOrderService.getSnackOrder(expired.getId()).getStatus());
		assertEquals(TicketOrderStatus.UNPAID, snackOrderService.getSnackOrder(alive.getId()).getStatus());
		assertEquals(10, snackDao.get(nearlyFull.getId()).getSnackNumber().getVendibleNumber().intValue());
		assertEquals(5, snackDao.get(limited.getId()).getSnackNumber().getVendibleNumber().intValue());
		assertEquals(7, snackDao.get(unlimited.getId()).getSnackNumber().getVendibleNumber().intValue());
	}

	@Test
	public void cleanupKeepsTodaysCanceledOrders() {
		// This is midnight at the start of yesterday. SO-7 and SO-8 differ only in expire time, so
		// cleanup must choose by it. SO-9 has the old expire time but is UNPAID, so status counts
		// too.
		Date yesterday = DateUtils.getNextDay(-1);
		SnackOrder old = order("SO-7", null, TicketOrderStatus.CANCELED, "2020-01-01 10:00:00", yesterday);
		SnackOrder today = order("SO-8", null, TicketOrderStatus.CANCELED, "2020-01-01 10:00:00", new Date());
		SnackOrder unpaid = order("SO-9", null, TicketOrderStatus.UNPAID, "2020-01-01 10:00:00", yesterday);

		snackOrderService.cleanCanceledSnackOrder();
		snackOrderDao.getSession().flush();
		snackOrderDao.getSession().clear();

		assertNull(snackOrderDao.get(old.getId()));
		assertNotNull(snackOrderDao.get(today.getId()));
		assertNotNull(snackOrderDao.get(unpaid.getId()));
	}

	/**
	 * Saves an order for the setUp channel and cinema. The create time is parsed as yyyy-MM-dd
	 * HH:mm:ss, and the expire time may be null.
	 */
	private SnackOrder order(String code, String mobile, TicketOrderStatus status, String createTime, Date expireTime) {
		SnackOrder order = new SnackOrder();
		order.setCode(code);
		order.setMobile(mobile);
		order.setChannel(channel);
		order.setCinema(cinema);
		order.setStatus(status);
		order.setCreateTime(DateUtils.parse(createTime));
		order.setExpireTime(expireTime);
		snackOrderDao.save(order);
		return order;
	}

	/**
	 * Every item is marked limited, so whether stock comes back depends on the snack's own limit
	 * flag. The item is only added to the order's collection and the order saved again; the item
	 * has no save of its own.
	 */
	private void item(SnackOrder order, Snack snack, int count) {
		SnackOrderItem item = new SnackOrderItem();
		item.setOrder(order);
		item.setSnack(snack);
		item.setCount(count);
		item.setLimitStatus(true);
		order.getOrderItems().add(item);
		snackOrderDao.save(order);
	}

	/**
	 * The snack is saved first because its SnackNumber takes the snack's id as its own.
	 */
	private Snack snack(boolean limitNumber, int total, int vendibleNumber) {
		Snack snack = new Snack();
		snack.setLimitNumber(limitNumber);
		snackDao.save(snack);
		SnackNumber number = new SnackNumber();
		number.setId(snack.getId());
		number.setSnack(snack);
		number.setTotal(total);
		number.setVendibleNumber(vendibleNumber);
		snackNumberDao.save(number);
		return snack;
	}
}
