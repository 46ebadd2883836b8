/*
 * Exercises the Zl ticket service against a local stub server, and also its seat-map decoder on
 * its own. Before each test a new stub is started, and TicketSettings point the service at the
 * stub's port with matching credentials. The same settings map local cinema code C1 to the stub's
 * cinema code through a prefixed parameter. The shared channelShow (cinema C1, show S0001) feeds
 * the seat queries and the lock helper. Order tests chain lockSeat, submitOrder, queryOrder,
 * queryPrint and confirmPrint on one order, and rely on the stub keeping seat and order state
 * until tearDown stops it.
 */
package cn.ellator.cec.core.access.ticket.zl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.ellator.cec.core.OpenFiles;
import cn.ellator.cec.core.common.CoreConstant;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.enums.PrintStatus;
import cn.ellator.cec.core.enums.SellStatus;
import cn.ellator.cec.core.enums.TicketOrderStatus;
import cn.ellator.cec.core.model.ShowSeat;
import cn.ellator.cec.stub.zl.ZlServer;

import coo.base.exception.BusinessException;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ZlTicketServiceTest {
	private ZlServer server;
	private ZlTicketService service;
	/**
	 * Filled in setUp. The lock helper and every seat query read the cinema and show code from it,
	 * so changing it moves all tests to another show.
	 */
	private ChannelShow channelShow = new ChannelShow();

	@Before
	public void setUp() throws Exception {
		server = new ZlServer("mcl", "secret");
		// Port 0 is passed and the real port is read back with getPort, so the URL can only be
		// built after start.
		server.start(0);
		TicketSettings settings = new TicketSettings();
		settings.setUrl("http://127.0.0.1:" + server.getPort());
		settings.setUsername("mcl");
		settings.setPassword("secret");
		// 本地影院编码 C1 对应售票系统的 ZL001
		settings.getParams().put(CoreConstant.PRE_FIX_CINEMA + "C1", ZlServer.CINEMA);
		// The settings are complete before the service is constructed from them.
		service = new ZlTicketService(settings);
		Cinema cinema = new Cinema();
		cinema.setCode("C1");
		channelShow.setCinema(cinema);
		channelShow.setShowCode("S0001");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void getCinema() {
		Cinema cinema = service.getCinema("C1");
		// The service is asked with the local code C1, but the returned cinema carries the stub's
		// code ZL001, so the prefixed parameter is applied.
		assertEquals("ZL001", cinema.getCode());
		assertEquals(2, cinema.getHalls().size());
		assertEquals("2号厅", cinema.getHalls().get(1).getName());
		assertEquals(Integer.valueOf(18), cinema.getHalls().get(1).getSeatCount());
	}

	/** 每次调用都关闭其连接 */
	@Test
	public void callsCloseTheirConnections() {
		// The baseline is taken before the loop. The 20 rounds make 40 calls, so a leak of one
		// descriptor per call would add about 40 open files and break the bound of fewer than 20
		// new ones.
		int open = OpenFiles.count();
		for (int i = 0; i < 20; i++) {
			service.getCinema("C1");
			service.getShowSeats(channelShow);
		}
		assertTrue(OpenFiles.count() - open < 20);
	}

	/** 票类型查询按场次与影院 */
	@Test
	public void ticketTypeQueryNamesShowAndCinema() {
		TicketOrder order = new TicketOrder();
		order.setCinema(channelShow.getCinema());
		order.setShowCode("S0001");
		order.setMobile("13800000000");
		// Parameter order is SID then CID, and CID is the local code C1 rather than the mapped
		// one. The mobile set on the order does not appear.
		assertEquals("[SID=S0001, CID=C1]", new TicketTypeQuery(order).getParams().toString());
	}

	@Test
	public void getShows() {
		// The same instant is passed as both start and end date, and the stub still returns its
		// two shows.
		List<Show> shows = service.getShows(channelShow.getCinema(), new Date(), new Date());
		assertEquals(2, shows.size());
		Show show = shows.get(0);
		assertEquals("S0001", show.getCode());
		assertEquals("1", show.getHall().getCode());
		assertEquals("流浪地球", show.getFilm().getName());
		assertTrue(show.isValid());
		assertEquals(35D, show.getMinPrice(), 0);
	}

	@Test
	public void getShowSeats() {
		List<ShowSeat> seats = service.getShowSeats(channelShow);
		assertEquals(18, seats.size());
		// Index 17 is the last of the 18 seats. Its code is the stub's pipe-joined seat string and
		// is compared whole.
		assertEquals("0000000001|01|4|6", seats.get(17).getCode());
		assertEquals(SellStatus.ENABLED, seats.get(17).getStatus());
	}

	@Test
	public void lockSeat() {
		// Locks seats 0 and 1 in one order. Afterwards index 1 must read as disabled and its
		// neighbour, index 2, must stay enabled.
		TicketOrder order = lock(0, 1);
		assertNotNull(order.getCinemaOrderCode());
		List<ShowSeat> seats = service.getShowSeats(channelShow);
		assertEquals(SellStatus.DISABLED, seats.get(1).getStatus());
		assertEquals(SellStatus.ENABLED, seats.get(2).getStatus());
		try {
			// A second lock re-reads the seat map and finds index 1 taken, so lockSeat throws
			// BusinessException with the unsellable-seat message.
			lock(1);
			fail();
		} catch (BusinessException e) {
			assertEquals("座位不可售", e.getMessage());
		}
	}

	@Test
	public void releaseSeat() {
		TicketOrder order = lock(5);
		// Releasing the order returns seat 5 to ENABLED in the next seat map.
		service.releaseSeat(order);
		assertEquals(SellStatus.ENABLED, service.getShowSeats(channelShow).get(5).getStatus());
	}

	@Test
	public void submitOrder() {
		TicketOrder order = lock(3);
		TicketOrder submitted = service.submitOrder(order);
		// submitOrder returns a separate order that keeps the locked cinema order code and carries
		// a voucher with a 12-character print code.
		assertEquals(order.getCinemaOrderCode(), submitted.getCinemaOrderCode());
		assertEquals(12, submitted.getVoucher().getPrintCode().length());
	}

	@Test
	public void queryOrder() {
		TicketOrder order = lock(3);
		// Before submit the stub reports the locked order as UNPAID. After submit it reports
		// SUCCESS, with code T1 (set by lock) and the same print code that submit returned.
		assertEquals(TicketOrderStatus.UNPAID, service.queryOrder(order).getStatus());
		String printCode = service.submitOrder(order).getVoucher().getPrintCode();
		TicketOrder queried = service.queryOrder(order);
		assertEquals(TicketOrderStatus.SUCCESS, queried.getStatus());
		assertEquals("T1", queried.getCode());
		assertEquals(printCode, queried.getVoucher().getPrintCode());
	}

	@Test
	public void queryPrint() {
		TicketOrder order = lock(3, 4);
		try {
			// Before submit no ticket has been issued yet, so queryPrint throws with the
			// not-issued message.
			service.queryPrint(order);
			fail();
		} catch (BusinessException e) {
			assertEquals("订单未出票", e.getMessage());
		}
		// The voucher comes back on submitOrder's returned order, so it is copied onto the order
		// that queryPrint and confirmPrint are then given.
		order.setVoucher(service.submitOrder(order).getVoucher());
		String secondSeat = order.getOrderItems().get(1).getSeatCode();
		TicketOrder printed = service.queryPrint(order);
		assertEquals(2, printed.getOrderItems().size());
		TicketOrderItem item = printed.getOrderItems().get(1);
		assertEquals(secondSeat, item.getSeatCode());
		assertEquals(secondSeat, order.getOrderItems().get(1).getSeatCode());
		// The ticket code is the print code followed by the item's two-digit position, "02" for
		// the second item, and the bar code repeats it.
		assertEquals(printed.getVoucher().getPrintCode() + "02", item.getTicketCode());
		assertEquals(item.getTicketCode(), item.getBarCode());
		assertEquals(PrintStatus.NO, item.getPrintStatus());
		// Items read NO until confirmPrint succeeds; after that a fresh queryPrint reports YES.
		assertTrue(service.confirmPrint(order));
		assertEquals(PrintStatus.YES, service.queryPrint(order).getOrderItems().get(0).getPrintStatus());
	}

	@Test
	public void confirmPrint() {
		TicketOrder order = lock(3);
		// confirmPrint returns false before submit and true after it. It returns false again once
		// the order carries a cinema order code the stub does not know.
		assertFalse(service.confirmPrint(order));
		service.submitOrder(order);
		assertTrue(service.confirmPrint(order));
		order.setCinemaOrderCode("MCL99999999");
		assertFalse(service.confirmPrint(order));
	}

	@Test
	public void decodeSeatStringWithMissingRow() throws Exception {
		// 网格排 2 缺失；第二个座位座号 0A=10、X 0B=11、状态 1 不可售
		SessionSeatReply reply = new SessionSeatReply();
		// Decoded without a server. Three seats come out of the string even though grid row 2 is
		// absent.
		reply.genReply("0|S9|3|1|01|A1|0|0|Y|普通区|Normal|2|1|A|000010101010000020A010B1|3|C|000030103010");
		List<ShowSeat> seats = reply.getShowSeats();
		assertEquals(3, seats.size());
		assertEquals("A1|01|1|10", seats.get(1).getCode());
		assertEquals(Integer.valueOf(11), seats.get(1).getXCoord());
		assertEquals(SellStatus.DISABLED, seats.get(1).getStatus());
		assertEquals("A1|01|3|1", seats.get(2).getCode());
		// The third seat keeps row number 3 and Y coordinate 3, so Y follows the row number rather
		// than the seat's place in the list.
		assertEquals("3", seats.get(2).getRowNum());
		assertEquals(Integer.valueOf(3), seats.get(2).getYCoord());
		assertEquals(SellStatus.ENABLED, seats.get(2).getStatus());

		// 第二个区域的座位取其自己的区域编码与区域号
		reply = new SessionSeatReply();
		// Two areas with one seat each, so get(1) is the seat of the second area.
		reply.genReply("0|S9|3|2|01|A1|0|0|Y|普通区|Normal|1|1|A|000010101010|02|B2|0|0|Y|VIP|VIP|1|1|A|000010101010");
		assertEquals("B2|02|1|1", reply.getShowSeats().get(1).getCode());
	}

	/**
	 * 按场次座位图的序号锁座
	 */
	private TicketOrder lock(int... indexes) {
		// The seat map is read fresh on each call, so an index points into the current map,
		// including seats already locked.
		List<ShowSeat> seats = service.getShowSeats(channelShow);
		TicketOrder order = new TicketOrder();
		// Every order from this helper gets code T1, which queryOrder later expects back.
		order.setCode("T1");
		order.setMobile("13800000000");
		order.setCinema(channelShow.getCinema());
		order.setShowCode(channelShow.getShowCode());
		for (int i : indexes) {
			// One order item is added per index, in the order given, so the second index becomes
			// item 1.
			order.getOrderItems().add(TicketOrderItem.create(channelShow, seats.get(i)));
		}
		// Only the cinema order code is taken from lockSeat's result and stored on the order that
		// is returned.
		order.setCinemaOrderCode(service.lockSeat(order).getCinemaOrderCode());
		return order;
	}
}
