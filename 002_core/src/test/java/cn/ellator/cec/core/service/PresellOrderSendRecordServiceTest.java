/*
 * Checks that resending presell order records pushes them through PresellPushOrderService to a
 * local PresellCallbackServer and records the result on each record. Before each test the server
 * is started and the service's private presellPushOrderUrl field is swapped, by reflection, for
 * the server's address. After each test the server is stopped and the old URL is put back, so
 * setUp and tearDown must stay paired. Saved records are rolled back with the test transaction.
 */
package cn.ellator.cec.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.ellator.cec.core.OpenFiles;
import cn.ellator.cec.core.access.presell.PresellPushOrderService;
import cn.ellator.cec.core.entity.PresellOrderSendRecord;
import cn.ellator.cec.core.enums.OrderSendState;
import cn.ellator.cec.core.enums.TicketOrderStatus;
import cn.ellator.cec.stub.presell.PresellCallbackServer;

import java.util.Date;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.transaction.annotation.Transactional;

/**
 * 预售订单补推：经PresellPushOrderService推送到预售回调替身（每个测试回滚）
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class PresellOrderSendRecordServiceTest {
	@Resource
	private PresellOrderSendRecordService presellOrderSendRecordService;
	@Resource
	private PresellPushOrderService presellPushOrderService;

	/**
	 * JUnit creates a new test instance for each test method, so each test gets its own server
	 * object.
	 */
	private PresellCallbackServer callback = new PresellCallbackServer();
	private Object url;

	@Before
	public void setUp() throws Exception {
		callback.start(0);
		// The old value is read before it is overwritten, or tearDown would have nothing to
		// restore. The port comes from getPort because start was given 0 rather than a fixed port.
		url = ReflectionTestUtils.getField(presellPushOrderService, "presellPushOrderUrl");
		ReflectionTestUtils.setField(presellPushOrderService, "presellPushOrderUrl",
				"http://127.0.0.1:" + callback.getPort() + PresellCallbackServer.PATH);
	}

	@After
	public void tearDown() {
		callback.stop();
		// Restoring matters because the Spring test context is cached and shared with later test
		// classes, which would otherwise push to a stopped local server.
		ReflectionTestUtils.setField(presellPushOrderService, "presellPushOrderUrl", url);
	}

	@Test
	public void resendMarksSuccessOnlyOn001() throws Exception {
		PresellOrderSendRecord complete = record("T1");
		PresellOrderSendRecord noCode = record(null);
		presellOrderSendRecordService.saveOrderSendRecord(complete);
		presellOrderSendRecordService.saveOrderSendRecord(noCode);

		presellOrderSendRecordService.syncPresellOrderSend();

		// States are read from the very objects that were saved, so the service's updates must
		// reach these instances within the test transaction. The record with a null code is
		// expected to end FAILED.
		assertEquals(OrderSendState.SUCCESS, complete.getSendState());
		assertNotNull(complete.getSendTime());
		assertEquals(OrderSendState.FAILED, noCode.getSendState());
		assertTrue(callback.getOrders().stream()
				.anyMatch(order -> "T1".equals(order.get("code")) && "C1".equals(order.get("channelOrderCode"))));
	}

	/** 每次推送都关闭其连接 */
	@Test
	public void pushesCloseTheirConnections() {
		int open = OpenFiles.count();
		for (int i = 0; i < 20; i++) {
			// If each push left its connection open, 20 pushes would raise the open-file count by
			// at least 20 and the check below would fail. Growth of up to 19 is tolerated.
			presellPushOrderService.sendOrder(record("T" + i));
		}
		assertTrue(OpenFiles.count() - open < 20);
	}

	/**
	 * Builds an unsaved record in which only the code varies. A null code gives the FAILED case
	 * above.
	 */
	private PresellOrderSendRecord record(String code) {
		PresellOrderSendRecord record = new PresellOrderSendRecord();
		record.setCode(code);
		record.setChannelOrderCode("PC1");
		record.setShowTime(new Date());
		record.setOrderStatus(TicketOrderStatus.SUCCESS);
		return record;
	}
}
