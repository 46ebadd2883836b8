/*
 * Runs WyTicketService against a stub WY server. A fresh server is started before and stopped
 * after every test, so seat locks and order states never carry over between tests. Each service
 * comes from service(), whose settings give the stub's URL, an app key, a channel and a source.
 * The stub is started with APP_KEY, so a service built with any other key is refused. Orders name
 * show S01 and carry one item per seat code.
 */
package cn.ellator.cec.core.access.ticket.wy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.ellator.cec.core.OpenFiles;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.enums.TicketOrderStatus;
import cn.ellator.cec.stub.wy.WyServer;

import coo.base.exception.BusinessException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * WyTicketService 对 WY 替身服务器的锁座、释放、提交与查询
 */
public class WyTicketServiceTest {
	private static final String APP_KEY = "wy-test-key";

	private WyServer server;

	@Before
	public void startServer() throws Exception {
		server = new WyServer(APP_KEY);
		server.start(0);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void lockSeat() {
		// Two seats give cinema order code T001_7000, while one seat gives T002_3500 below.
		assertEquals("T001_7000", service(APP_KEY).lockSeat(order()).getCinemaOrderCode());
	}

	/** 同一渠道的两笔订单各按订单号锁座、释放与支付，已锁的座位不能再锁 */
	@Test
	public void ordersOfOneChannelKeepTheirOwnSeats() {
		WyTicketService service = service(APP_KEY);
		TicketOrder first = service.lockSeat(order("T001", "1_1", "1_2"));
		TicketOrder second = service.lockSeat(order("T002", "1_3"));
		try {
			// T003 asks for 1_3, which T002 already holds, so the whole lock fails.
			service.lockSeat(order("T003", "1_4", "1_3"));
			fail("seat 1_3 is locked by T002");
		} catch (BusinessException e) {
			assertEquals("T002_3500", second.getCinemaOrderCode());
		}
		service.releaseSeat(first);
		// A released order reads as REVOKED, while a locked but unpaid order reads as FAILED.
		assertEquals(TicketOrderStatus.REVOKED, service.queryOrder(first).getStatus());
		assertEquals(TicketOrderStatus.FAILED, service.queryOrder(second).getStatus());
		service.submitOrder(second);
		assertEquals(TicketOrderStatus.SUCCESS, service.queryOrder(second).getStatus());
		// Seat 1_1 is free again after T001's release, so T004 locks it without error.
		service.lockSeat(order("T004", "1_1"));
	}

	@Test
	public void submitOrder() {
		WyTicketService service = service(APP_KEY);
		TicketOrder order = service.lockSeat(order());
		TicketOrder booked = service.submitOrder(order);
		// The stub's voucher uses 1 for both the print code and the verify code, and the second
		// item's ticket code ends in 000002.
		assertEquals("1", booked.getVoucher().getPrintCode());
		assertEquals("1", booked.getVoucher().getVerifyCode());
		assertEquals("0000000001000002", booked.getOrderItems().get(1).getTicketCode());
	}

	@Test
	public void releaseSeat() {
		WyTicketService service = service(APP_KEY);
		TicketOrder order = service.lockSeat(order());
		service.releaseSeat(order);
		assertEquals(TicketOrderStatus.REVOKED, service.queryOrder(order).getStatus());
	}

	@Test
	public void queryOrder() {
		WyTicketService service = service(APP_KEY);
		TicketOrder order = service.lockSeat(order());
		// Before payment the stub reports the locked order as FAILED, and after submitOrder as
		// SUCCESS.
		assertEquals(TicketOrderStatus.FAILED, service.queryOrder(order).getStatus());
		service.submitOrder(order);
		assertEquals(TicketOrderStatus.SUCCESS, service.queryOrder(order).getStatus());
	}

	/** 每次调用都关闭其连接 */
	@Test
	public void callsCloseTheirConnections() {
		WyTicketService service = service(APP_KEY);
		int open = OpenFiles.count();
		for (int i = 0; i < 20; i++) {
			// Each round locks seat 1_1 under a new code and releases it at once, leaving the seat
			// free for the next round.
			service.releaseSeat(service.lockSeat(order("L" + i, "1_1")));
		}
		// Fewer than 20 new descriptors means no round left its connection open.
		assertTrue(OpenFiles.count() - open < 20);
	}

	@Test(expected = BusinessException.class)
	public void lockSeatWithWrongAppKey() {
		// The stub was started with APP_KEY, so this key is rejected and the lock ends in
		// BusinessException.
		service("wrong-key").lockSeat(order());
	}

	private WyTicketService service(String appKey) {
		TicketSettings settings = new TicketSettings();
		settings.setUrl("http://127.0.0.1:" + server.getPort() + "/wy");
		settings.getParams().put("appKey", appKey);
		settings.getParams().put("channelId", "C01");
		settings.getParams().put("from", "cec");
		return new WyTicketService(settings);
	}

	private TicketOrder order() {
		return order("T001", "1_1", "1_2");
	}

	private TicketOrder order(String code, String... seats) {
		TicketOrder order = new TicketOrder();
		order.setCode(code);
		order.setShowCode("S01");
		for (String seat : seats) {
			TicketOrderItem item = new TicketOrderItem();
			item.setSeatCode(seat);
			order.getOrderItems().add(item);
		}
		return order;
	}
}
