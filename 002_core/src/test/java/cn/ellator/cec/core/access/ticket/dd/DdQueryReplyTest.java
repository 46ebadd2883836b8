/*
 * Tests the DD ticket access classes that need no server: the lock-seat query's form parameters,
 * the JSON replies read through GenericObjectMapper, and the AES helper. Each reply test feeds a
 * small JSON body and checks the entities built from it, such as halls counted once per id, shows
 * priced from their default activity, seats with mirrored coordinates, and order and print states
 * mapped from a numeric order state. The JSON is written with single quotes and converted by read,
 * which keeps the Java literals free of escapes.
 */
package cn.ellator.cec.core.access.ticket.dd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.ellator.cec.core.access.ticket.dd.utils.AES;
import cn.ellator.cec.core.entity.Cinema;
import cn.ellator.cec.core.entity.Hall;
import cn.ellator.cec.core.entity.Seat;
import cn.ellator.cec.core.entity.Show;
import cn.ellator.cec.core.entity.TicketOrder;
import cn.ellator.cec.core.entity.TicketOrderItem;
import cn.ellator.cec.core.entity.TicketSettings;
import cn.ellator.cec.core.enums.PrintStatus;
import cn.ellator.cec.core.enums.Provider;
import cn.ellator.cec.core.enums.SeatType;
import cn.ellator.cec.core.enums.SellStatus;
import cn.ellator.cec.core.enums.ShowType;
import cn.ellator.cec.core.enums.TicketOrderStatus;
import cn.ellator.cec.core.model.ShowSeat;

import coo.core.jackson.GenericObjectMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.junit.Test;

public class DdQueryReplyTest {

	/**
	 * Every single quote becomes a double quote before parsing, so the test JSON must hold no
	 * apostrophes inside its values.
	 */
	private static <T> T read(String json, Class<T> type) throws Exception {
		return new GenericObjectMapper().readValue(json.replace('\'', '"'), type);
	}

	@Test
	public void lockSeatQuerySendsSeatsAsJsonAndPriceInCents() {
		Cinema cinema = new Cinema();
		cinema.setTicketSettings(new TicketSettings());
		// The noGB setting is what the query is expected to send as cinemaid.
		cinema.getTicketSettings().getParams().put("noGB", "32012345");
		TicketOrder order = new TicketOrder();
		order.setCinema(cinema);
		// The show code joins activity id and show id with an underscore, so A9_S1 is expected to
		// split into activeid A9 and showid S1.
		order.setShowCode("A9_S1");
		// A price of 35.55 is expected as contractprice 3555, in cents.
		order.setMinPrice(35.55);
		for (String code : new String[] { "01_5_6", "01_5_7" }) {
			TicketOrderItem item = new TicketOrderItem();
			item.setSeatCode(code);
			order.getOrderItems().add(item);
		}
		Map<String, String> params = new HashMap<String, String>();
		// params is read directly, which the shared package allows.
		for (NameValuePair pair : new LockSeatQuery(order).params) {
			params.put(pair.getName(), pair.getValue());
		}
		assertEquals("32012345", params.get("cinemaid"));
		assertEquals("A9", params.get("activeid"));
		assertEquals("S1", params.get("showid"));
		assertEquals("3555", params.get("contractprice"));
		// Each section_row_col seat code loses its section, so 01_5_6 becomes rowname 5 and
		// colname 6.
		assertEquals("[{\"rowname\":\"5\",\"colname\":\"6\"},{\"rowname\":\"5\",\"colname\":\"7\"}]",
				params.get("seat"));
	}

	@Test
	public void cinemaReplyListsEachHallOnce() throws Exception {
		// Three show entries name hall H1 twice and H2 once, so exactly two halls are expected.
		CinemaReply reply = read("{'status':'0','data':[{'show':{'hallid':'H1','hallname':'1号厅','seatcount':120}},"
				+ "{'show':{'hallid':'H2','seatcount':80}},{'show':{'hallid':'H1','hallname':'1号厅'}}]}",
				CinemaReply.class);
		Cinema cinema = reply.getCinema("C1");
		List<String> codes = new ArrayList<String>();
		for (Hall hall : cinema.getHalls()) {
			codes.add(hall.getCode());
		}
		// Sorting makes the check independent of the order in which getHalls returns the halls.
		codes.sort(null);
		assertEquals("[H1, H2]", codes.toString());
		// An empty data list yields no cinema at all, not a cinema with no halls.
		assertNull(read("{'status':'0','data':[]}", CinemaReply.class).getCinema("C1"));
	}

	@Test
	public void sessionReplyGivesShowsWithPricesAndTypes() throws Exception {
		SessionReply reply = read("{'status':'0','data':["
				+ "{'show':{'showid':'S1','filmcode':'001201','starttime':1900000000,'endtime':1900007200,"
				+ "'standardprice':5000,'hallid':'H1'},'activeinfo':[{'activeid':'A1','activeprice':3500,"
				+ "'ifDefault':'true'},{'activeid':'A0','activeprice':2000,'ifDefault':'false'}]},"
				+ "{'show':{'showid':'S2','filmcode':'001101','starttime':1900010000,'endtime':1900015400,"
				+ "'standardprice':4000,'hallid':'H2'},'activeinfo':[{'activeid':'A2','activeprice':3000,"
				+ "'ifDefault':'true'}]}]}", SessionReply.class);
		Cinema cinema = new Cinema();
		// Each show takes its hall from hallid, attached to the cinema passed in here.
		List<Show> shows = reply.getShows(cinema);
		assertEquals(2, shows.size());
		Show show = shows.get(0);
		// Of S1's two activities, only the one with ifDefault true sets the code A1_S1 and the
		// minimum price, 3500 cents or 35.0. A standardprice of 5000 gives 50.0.
		assertEquals("A1_S1", show.getCode());
		assertEquals(35D, show.getMinPrice(), 0);
		assertEquals(50D, show.getStdPrice(), 0);
		// In these cases film code 001201 is expected to map to 3D and 001101 to 2D.
		assertEquals(ShowType.NORMAL3D, show.getShowType());
		// Start time arrives in seconds and is multiplied by 1000. End minus start is 7200
		// seconds, which gives a duration of 120 minutes.
		assertEquals(new Date(1900000000000L), show.getShowTime());
		assertEquals(Integer.valueOf(120), show.getDuration());
		assertEquals(Provider.DD, show.getProvider());
		assertEquals("H1", show.getHall().getCode());
		assertEquals(cinema, show.getHall().getCinema());
		show = shows.get(1);
		assertEquals("A2_S2", show.getCode());
		assertEquals(30D, show.getMinPrice(), 0);
		assertEquals(ShowType.NORMAL2D, show.getShowType());
	}

	@Test
	public void sessionReplyTakesNoPriceFromAnotherShow() throws Exception {
		String show = "'filmcode':'001201','starttime':1900000000,'endtime':1900007200,'standardprice':5000";
		SessionReply reply = read("{'status':'0','data':[{'show':{'showid':'S1'," + show + "},'activeinfo':[{"
				+ "'activeid':'A1','activeprice':3500,'ifDefault':'true'}]},{'show':{'showid':'S2'," + show + "},"
				+ "'activeinfo':[{'activeid':'A2','activeprice':3000,'ifDefault':'false'}]}]}", SessionReply.class);
		// S2's only activity is not a default, so its code stays null rather than taking S1's
		// default A1.
		assertNull(reply.getShows(new Cinema()).get(1).getCode());
	}

	@Test
	public void seatReplyFlipsCoordinates() throws Exception {
		SeatReply reply = read("{'status':'0','data':[{'sectionid':'01','rowname':'1','colname':'1','xcoord':1,"
				+ "'ycoord':1,'type':'N'},{'sectionid':'01','rowname':'2','colname':'3','xcoord':2,'ycoord':3,"
				+ "'type':'L'}]}", SeatReply.class);
		List<Seat> seats = reply.getSeats();
		assertEquals("01_1_1", seats.get(0).getCode());
		assertEquals(SeatType.NORMAL, seats.get(0).getType());
		// Coordinates are mirrored over the set's range: x runs 1..2 and y runs 1..3, so (1,1)
		// becomes (2,3) and (2,3) becomes (1,1).
		assertEquals(Integer.valueOf(2), seats.get(0).getXCoord());
		assertEquals(Integer.valueOf(3), seats.get(0).getYCoord());
		assertEquals(SeatType.LOVE, seats.get(1).getType());
		assertEquals(Integer.valueOf(1), seats.get(1).getXCoord());
		assertEquals(Integer.valueOf(1), seats.get(1).getYCoord());
	}

	@Test
	public void sessionSeatReplyFiltersByStatus() throws Exception {
		SessionSeatReply reply = read("{'status':'0','data':[{'seat':{'sectionid':'01','rowname':'1','colname':'1',"
				+ "'type':'N','status':'F'}},{'seat':{'sectionid':'01','rowname':'1','colname':'2','type':'R',"
				+ "'status':'S'}}]}", SessionSeatReply.class);
		// Status F reads as ENABLED and S as some other status, so asking for ENABLED keeps only
		// the first seat.
		List<ShowSeat> seats = reply.getShowSeats(SellStatus.ENABLED);
		assertEquals(1, seats.size());
		assertEquals("01_1_1", seats.get(0).getCode());
		assertEquals(SellStatus.ENABLED, seats.get(0).getStatus());
	}

	@Test
	public void orderAndPrintRepliesMapOrderStates() throws Exception {
		// Each row gives an order state, then the expected ticket order status, then the expected
		// print status; only 161 gives a printed voucher.
		String[][] cases = { { "131", "PAID", "NO" }, { "151", "SUCCESS", "NO" }, { "161", "SUCCESS", "YES" },
				{ "159", "FAILED", "NO" }, { "251", "REVOKED", "NO" }, { "50", "CANCELED", "NO" } };
		for (String[] c : cases) {
			String json = "{'status':'0','orderstatus':{'orderstate':'" + c[0] + "'}}";
			for (TicketOrder order : new TicketOrder[] { read(json, OrderReply.class).getTicketOrder(),
					read(json, PrintReply.class).getTicketOrder() }) {
				// The state code serves as the assertion message, so a failure names its row.
				// OrderReply and PrintReply must agree on every row.
				assertEquals(c[0], TicketOrderStatus.valueOf(c[1]), order.getStatus());
				assertEquals(c[0], PrintStatus.valueOf(c[2]), order.getVoucher().getStatus());
			}
		}
	}

	@Test
	public void aesDecryptsWhatItEncrypts() throws Exception {
		// Round trip only: encrypting with a key and decrypting with the same key must give back
		// the input.
		String code = AES.encrypt("51511125676395".getBytes("UTF-8"), "123456");
		assertEquals("51511125676395", AES.decrypt(code, "123456"));
	}
}
