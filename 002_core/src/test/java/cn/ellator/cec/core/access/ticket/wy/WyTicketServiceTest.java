package cn.ellator.cec.core.access.ticket.wy;

import static org.junit.Assert.assertEquals;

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
		assertEquals("T001_3500", service(APP_KEY).lockSeat(order()).getCinemaOrderCode());
	}

	@Test
	public void submitOrder() {
		WyTicketService service = service(APP_KEY);
		TicketOrder order = service.lockSeat(order());
		TicketOrder booked = service.submitOrder(order);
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
		assertEquals(TicketOrderStatus.FAILED, service.queryOrder(order).getStatus());
		service.submitOrder(order);
		assertEquals(TicketOrderStatus.SUCCESS, service.queryOrder(order).getStatus());
	}

	@Test(expected = BusinessException.class)
	public void lockSeatWithWrongAppKey() {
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
		TicketOrder order = new TicketOrder();
		order.setCode("T001");
		order.getOrderItems().add(new TicketOrderItem());
		order.getOrderItems().add(new TicketOrderItem());
		return order;
	}
}
