/*
 * Runs VistaTicketService against a stub Vista server that is started once for the whole class. It
 * covers reading the cinema, hall seats and shows, the lock, release, payment, query and refund
 * cycle, the price sent with a lock, and connection cleanup. The server, the cinema and the
 * service are static and shared, and the stub keeps seat states between tests. For that reason,
 * every test that locks seats releases or refunds them before it ends, so the seat counts the
 * other tests assert stay valid.
 */
package cn.ellator.cec.core.access.ticket.vista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.ellator.cec.core.OpenFiles;
import cn.ellator.cec.core.entity.ChannelShow;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.TicketAccessType;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.enums.PrintStatus;
import cn.ellator.cec.core.enums.SellStatus;
import cn.ellator.cec.core.enums.ShowType;
import cn.ellator.cec.core.enums.TicketOrderStatus;
import cn.ellator.cec.core.model.ShowSeat;
import cn.ellator.cec.stub.vista.VistaServer;

import coo.base.exception.BusinessException;
import coo.base.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class VistaTicketServiceTest {
	private static VistaServer vista;
	private static Cinema cinema = new Cinema();
	private static VistaTicketService service;

	@BeforeClass
	public static void start() throws Exception {
		vista = VistaServer.sample();
		// Port 0 lets the stub pick a free port, which getPort then supplies for the service URL.
		vista.start(0);
		TicketSettings settings = new TicketSettings();
		settings.setAccessType(new TicketAccessType());
		settings.getAccessType().getParams().put("connectapitoken", "YOUR_CONNECT_API_TOKEN");
		settings.setUrl("http://127.0.0.1:" + vista.getPort() + "/WSVistaWebClient");
		settings.getParams().put("noGB", "0200");
		settings.setCinema(cinema);
		cinema.setTicketSettings(settings);
		service = new VistaTicketService(settings);
	}

	@AfterClass
	public static void stop() {
		vista.stop();
	}

	/** getCinema, getHallSeats, getShows */
	@Test
	public void readsCinemaSeatsAndShows() {
		List<Hall> halls = service.getCinema("0200").getHalls();
		assertEquals(2, halls.size());
		// The two halls may come back in either order, so hall 1 is picked by its code. Its remark
		// matches the first part of show code 31130_0123.
		Hall hall = halls.get(0).getCode().equals("1") ? halls.get(0) : halls.get(1);
		assertEquals("31130", hall.getRemark());

		hall.setCinema(cinema);
		List<Seat> seats = service.getHallSeats(hall);
		assertEquals(96, seats.size());
		// Seat codes here have four underscore-joined parts, and the last of hall 1's 96 seats is
		// in row 8.
		assertEquals("0000000001_11_7_1", seats.get(95).getCode());
		assertEquals("8", seats.get(95).getRowNum());

		// Three days ahead spans both sample shows.
		List<Show> shows = service.getShows(cinema, new Date(), DateUtils.getNextDay(3));
		assertEquals(2, shows.size());
		// 结束日期当天及以后的场次不在内
		assertEquals(1, service.getShows(cinema, new Date(), DateUtils.getNextDay(2)).size());
		Show show = shows.get(0);
		assertEquals("31130_0123", show.getCode());
		assertEquals("1", show.getHall().getCode());
		assertEquals("001101592019", show.getFilmCode());
		assertEquals(ShowType.NORMAL2D, show.getShowType());
		assertEquals(125, show.getDuration().intValue());
		assertEquals(45.0, show.getStdPrice(), 0);
		assertEquals(30.0, show.getMinPrice(), 0);
		assertEquals(ShowType.NORMAL3D, shows.get(1).getShowType());
	}

	/** lockSeat, getShowSeats by status, a taken seat, releaseSeat, submitOrder, queryOrder, queryPrint, refundTicket */
	@Test
	public void sellsAndRefundsTickets() {
		Hall hall = hall("2");
		ChannelShow show = show("31131_0123");
		TicketOrder order = order("A1", hall, show, 0, 1);

		// Seats 0 and 1 of hall 2 are locked, and the cinema order code is expected as the order
		// code A1 plus a suffix from the stub.
		assertEquals("A1_6000", service.lockSeat(order).getCinemaOrderCode());
		// With two seats locked, 58 of the show's 60 seats stay enabled and 2 are disabled; the
		// unfiltered call returns all 60.
		assertEquals(58, service.getShowSeats(show, SellStatus.ENABLED).size());
		assertEquals(2, service.getShowSeats(show, SellStatus.DISABLED).size());
		assertEquals(60, service.getShowSeats(show).size());
		try {
			// This order asks for seats 1 and 2, and seat 1 is held by A1, so the lock must fail.
			service.lockSeat(order("A2", hall, show, 1, 2));
			fail("seat 2 is taken");
		} catch (BusinessException e) {
			// Still 58 enabled seats shows that the failed lock did not keep seat 2.
			assertEquals(58, service.getShowSeats(show, SellStatus.ENABLED).size());
		}
		service.releaseSeat(order);
		assertEquals(60, service.getShowSeats(show, SellStatus.ENABLED).size());

		// The seats are locked again because the release above freed them.
		service.lockSeat(order);
		TicketOrder paid = service.submitOrder(order);
		assertEquals("880001", paid.getVoucher().getPrintCode());
		assertEquals("WB00001", paid.getVoucher().getVerifyCode());
		assertEquals("0000005001000002", paid.getOrderItems().get(1).getTicketCode());
		// queryOrder, queryPrint and refundTicket below are given the original order, so the
		// voucher and items from submitOrder are copied onto it.
		order.setVoucher(paid.getVoucher());
		order.setOrderItems(paid.getOrderItems());
		assertEquals(TicketOrderStatus.SUCCESS, service.queryOrder(order).getStatus());
		assertEquals(TicketOrderStatus.SUCCESS, service.queryPrint(order).getStatus());
		// Paid but not yet printed, so the first item's print status is NO.
		assertEquals(PrintStatus.NO, order.getOrderItems().get(0).getPrintStatus());

		// A refund revokes the order and frees both seats, which brings the enabled count back to
		// 60.
		assertTrue(service.refundTicket(order));
		assertEquals(TicketOrderStatus.REVOKED, service.queryOrder(order).getStatus());
		assertEquals(60, service.getShowSeats(show, SellStatus.ENABLED).size());
	}

	/** lockSeat of an item made from a seat that getShowSeats gives, not from the hall's seats */
	@Test
	public void locksSeatReadFromShowSeats() {
		ChannelShow show = show("31130_0123");
		TicketOrder order = order("B1", hall("1"), show);
		order.setTicketCount(1);
		// The item is built from index 5 of getShowSeats, not from the hall's seat list as the
		// order helper builds it.
		order.getOrderItems().add(TicketOrderItem.create(show, service.getShowSeats(show).get(5)));

		service.lockSeat(order);
		// Index 5 reads DISABLED after the lock, and the release that follows leaves the stub as
		// it was for the other tests.
		assertEquals(SellStatus.DISABLED, service.getShowSeats(show).get(5).getStatus());
		service.releaseSeat(order);
	}

	/** 票价按分四舍五入：32.30 元是 3230 分 */
	@Test
	public void locksAtPriceInWholeCents() {
		// Seat 0 gives the order one item. No request is sent; only the query's JSON body is
		// built.
		TicketOrder order = order("P1", hall("1"), show("31130_0123"), 0);
		// In double arithmetic 32.3 × 100 comes out just under 3230, so truncating to a whole
		// number would give 3229.
		order.setMinPrice(32.3);
		assertTrue(new LockSeatQuery(order).getReqBaseDto().toJson().contains("\"PriceInCents\":3230"));
	}

	/** 每次调用都关闭其连接 */
	@Test
	public void callsCloseTheirConnections() {
		Hall hall = hall("1");
		ChannelShow show = show("31130_0123");
		// Descriptors are counted before and after 20 rounds of lock, release and seat read.
		// Leaking one connection per round would add at least 20.
		int open = OpenFiles.count();
		for (int i = 0; i < 20; i++) {
			// Each round locks seat 30 under a new order code and releases it, so the rounds never
			// collide.
			TicketOrder order = order("L" + i, hall, show, 30);
			service.lockSeat(order);
			service.releaseSeat(order);
			service.getShowSeats(show);
		}
		assertTrue(OpenFiles.count() - open < 20);
	}

	/**
	 * Loads the hall's seats from the stub so that order() can pick seats by index.
	 */
	private Hall hall(String code) {
		Hall hall = new Hall();
		hall.setCode(code);
		hall.setCinema(cinema);
		hall.setSeats(service.getHallSeats(hall));
		return hall;
	}

	private ChannelShow show(String showCode) {
		ChannelShow show = new ChannelShow();
		show.setCinema(cinema);
		show.setShowCode(showCode);
		return show;
	}

	/**
	 * The ticket count equals the number of seat indexes. Each index selects a seat from the
	 * hall's loaded list, wrapped as a show seat for the given show.
	 */
	private TicketOrder order(String code, Hall hall, ChannelShow show, int... seats) {
		TicketOrder order = new TicketOrder();
		order.setCode(code);
		order.setCinema(cinema);
		order.setHall(hall);
		order.setShowCode(show.getShowCode());
		order.setTicketCount(seats.length);
		for (int seat : seats) {
			order.getOrderItems().add(TicketOrderItem.create(show, ShowSeat.createBySeat(hall.getSeats().get(seat))));
		}
		return order;
	}
}
