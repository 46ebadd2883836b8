/*
 * Runs SubmitOrderReply.getTicketOrder against a real database inside the core Spring context. The
 * test stores an access type, a cinema, settings linking the two, and an order with one seat. It
 * then parses a JSON reply whose pickup code was encrypted with the access type's password. The
 * order passed in has been detached from the session, so the result must come from the stored
 * rows.
 */
package cn.ellator.cec.core.access.ticket.dd;

import static org.junit.Assert.assertEquals;

import cn.ellator.cec.core.access.ticket.dd.utils.AES;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.TicketAccessType;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketSettings;

import coo.core.hibernate.dao.Dao;
import coo.core.jackson.GenericObjectMapper;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * 出票响应在核心上下文中：经 ticketOrderService 读订单，以接入类型的密码解取票码（每个测试回滚）
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SubmitOrderReplyTest {

	@Resource
	private Dao<TicketAccessType> ticketAccessTypeDao;
	@Resource
	private Dao<Cinema> cinemaDao;
	@Resource
	private Dao<TicketSettings> ticketSettingsDao;
	@Resource
	private Dao<TicketOrder> ticketOrderDao;

	@Test
	public void decryptsPickupCodeAndSetsTicketCodes() throws Exception {
		TicketAccessType accessType = new TicketAccessType();
		accessType.setPassword("dd-secret");
		ticketAccessTypeDao.save(accessType);
		Cinema cinema = new Cinema();
		cinemaDao.save(cinema);
		TicketSettings settings = new TicketSettings();
		settings.setCinema(cinema);
		// The settings tie the cinema to the access type whose password decrypts the pickup code.
		settings.setAccessType(accessType);
		ticketSettingsDao.save(settings);
		TicketOrder order = new TicketOrder();
		order.setCinema(cinema);
		TicketOrderItem item = new TicketOrderItem();
		// The item is linked back to its order, not only added to the order's list.
		item.setOrder(order);
		item.setSeatRow("5");
		item.setSeatCol("6");
		order.getOrderItems().add(item);
		ticketOrderDao.save(order);
		// Flushing writes the rows and clearing empties the session, so the order is read back
		// from the database rather than handed over from memory.
		ticketOrderDao.getSession().flush();
		ticketOrderDao.getSession().clear();

		// The seat entry's rowname 5 and colname 6 match the item's row and column, which is how
		// ticket code T56 reaches that item.
		String json = "{'status':'0','ticketstate':'1','pickupticketcode':'" + AES.encrypt("5151112567".getBytes(),
				"dd-secret") + "','seat':[{'rowname':'5','colname':'6','ticketcode':'T56'}]}";
		SubmitOrderReply reply = new GenericObjectMapper().readValue(json.replace('\'', '"'), SubmitOrderReply.class);
		TicketOrder result = reply.getTicketOrder(order);
		assertEquals(order.getId(), result.getId());
		// The same decrypted pickup code fills both the print code and the verify code.
		assertEquals("5151112567", result.getVoucher().getPrintCode());
		assertEquals("5151112567", result.getVoucher().getVerifyCode());
		assertEquals("T56", result.getOrderItems().get(0).getTicketCode());
	}
}
