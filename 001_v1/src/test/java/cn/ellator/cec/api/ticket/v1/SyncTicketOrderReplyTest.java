/*
 * Checks the reply fields and the XML that SyncTicketOrderReply builds from a TicketOrder. Every
 * case starts from one fully populated order made by order(), and each test then changes only what
 * it checks. The XML checks are substring matches on GenericXStream's output, so the element names
 * and the pretty-printer's newlines and indentation are both part of what is asserted. VISTA and
 * MTX orders are compared, along with an unpaid order and an order that cannot be converted.
 */
package cn.ellator.cec.api.ticket.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.ellator.cec.core.assist.usertype.District;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Film;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Snack;
import cn.ellator.cec.core.entity.SnackOrder;
import cn.ellator.cec.core.entity.SnackOrderItem;
import cn.ellator.cec.core.entity.SnackType;
import cn.ellator.cec.core.entity.TicketAccessType;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.entity.TicketVoucher;
import cn.ellator.cec.core.enums.Provider;
import cn.ellator.cec.core.enums.ShowType;
import cn.ellator.cec.core.enums.TicketAccessAdapter;
import cn.ellator.cec.core.enums.TicketOrderStatus;

import coo.base.exception.BusinessException;
import coo.core.xstream.GenericXStream;

import java.util.Date;

import org.junit.Test;

/**
 * 同步票务订单应答：按适配器取场次编码、供应商编号与票号，XML 用别名与枚举值
 */
public class SyncTicketOrderReplyTest {

	@Test
	public void vistaOrderWithSeatAndSnack() {
		// A snack order with one item of two units is linked both ways, from order to snack order
		// and back, so the XML gains a Snacks section.
		TicketOrder order = order(TicketAccessAdapter.VISTA, Provider.VI, "10086");
		SnackOrder snackOrder = new SnackOrder();
		snackOrder.setStatus(TicketOrderStatus.SUCCESS);
		snackOrder.setAmount(20D);
		SnackOrderItem snackItem = new SnackOrderItem();
		snackItem.setSnack(new Snack());
		snackItem.getSnack().setCode("P1");
		snackItem.getSnack().setType(new SnackType());
		snackItem.getSnack().getType().setName("爆米花");
		snackItem.setCount(2);
		snackOrder.getOrderItems().add(snackItem);
		snackOrder.setTicketOrder(order);
		order.setSnackOrder(snackOrder);

		String xml = new GenericXStream().toXML(new SyncTicketOrderReply(order));
		// The VISTA show code passes through whole, and the provider number is expected as 4_C01,
		// ending with the cinema code C01.
		assertTrue(xml, xml.contains("<ExSeqNo>10086</ExSeqNo>") && xml.contains("<ProviderNo>4_C01</ProviderNo>"));
		// For VISTA the ticket number is the print code then the verify code, joined by a comma.
		assertTrue(xml, xml.contains("<TicketNo>P123,V456</TicketNo>") && xml.contains("<VoucherFlag>1</VoucherFlag>"));
		// A SUCCESS order is expected as state 0, and the fixture's county code 440305 is expected
		// to come out as CityNo 440300.
		assertTrue(xml, xml.contains("<OrderState>0</OrderState>") && xml.contains("<CityNo>440300</CityNo>"));
		// The hall name is expected percent-encoded as UTF-8 rather than as raw characters.
		assertTrue(xml, xml.contains("<HallName>%E4%B8%80%E5%8F%B7%E5%8E%85</HallName>"));
		// The newline and spaces match the pretty-printer's nesting, and the seat number joins
		// group, row and column with underscores, so A, 3 and 5 give A_3_5.
		assertTrue(xml, xml.contains("<SeatList>\n    <Seat>") && xml.contains("<SeatNo>A_3_5</SeatNo>"));
		assertTrue(xml, xml.contains("<Snacks>") && xml.contains("<ItemList>\n      <Item>"));
		// Snack code and count come from the single snack item, P1 with 2 units.
		assertTrue(xml, xml.contains("<ProCode>P1</ProCode>") && xml.contains("<ProNum>2</ProNum>"));
	}

	@Test
	public void mtxOrderCutsShowCodeAndUsesVerifyCode() {
		// MTX keeps only the part of the show code before the underscore, uses provider number 1,
		// and gives the verify code alone as the ticket number.
		SyncTicketOrderReply reply = new SyncTicketOrderReply(order(TicketAccessAdapter.MTX, Provider.MTX,
				"2001_20260101"));
		assertEquals("2001", reply.getExSeqNo());
		assertEquals("1", reply.getProviderNo());
		assertEquals("V456", reply.getTicketNo());
	}

	@Test
	public void unpaidOrderWithoutConfirmTime() {
		TicketOrder order = order(TicketAccessAdapter.VISTA, Provider.VI, "10086");
		order.setStatus(TicketOrderStatus.UNPAID);
		order.setConfirmTime(null);
		SyncTicketOrderReply reply = new SyncTicketOrderReply(order);
		// An unpaid order is expected as state -1, and a null confirm time leaves the ticket time
		// null instead of failing.
		assertEquals("-1", reply.getOrderState());
		assertNull(reply.getTicketTime());
	}

	@Test(expected = BusinessException.class)
	public void conversionErrorBecomesBusinessException() {
		TicketOrder order = order(TicketAccessAdapter.VISTA, Provider.VI, "10086");
		// Removing the hall makes the constructor fail, and the failure must reach the caller as
		// BusinessException.
		order.setHall(null);
		new SyncTicketOrderReply(order);
	}

	/**
	 * Sets every value the reply reads: the cinema with its access type and county, the hall,
	 * film, show and confirm times, a voucher and one seat. Each test can then null or change a
	 * single field.
	 */
	private TicketOrder order(TicketAccessAdapter adapter, Provider provider, String showCode) {
		TicketOrder order = new TicketOrder();
		order.setCinema(new Cinema());
		order.getCinema().setCode("C01");
		order.getCinema().setCounty(new District("440305"));
		order.getCinema().setTicketSettings(new TicketSettings());
		order.getCinema().getTicketSettings().setAccessType(new TicketAccessType());
		order.getCinema().getTicketSettings().getAccessType().setAdapter(adapter);
		order.getCinema().getTicketSettings().getAccessType().setProvider(provider);
		order.setHall(new Hall());
		order.getHall().setCode("H1");
		order.getHall().setName("一号厅");
		order.setFilm(new Film());
		order.getFilm().setName("影片");
		order.setShowCode(showCode);
		order.setShowTime(new Date());
		order.setConfirmTime(new Date());
		order.setShowType(ShowType.NORMAL2D);
		order.setStatus(TicketOrderStatus.SUCCESS);
		order.setVoucher(new TicketVoucher());
		order.getVoucher().setPrintCode("P123");
		order.getVoucher().setVerifyCode("V456");
		TicketOrderItem item = new TicketOrderItem();
		item.setSeatGroupCode("A");
		item.setSeatRow("3");
		item.setSeatCol("5");
		order.getOrderItems().add(item);
		return order;
	}
}
