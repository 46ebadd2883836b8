// Stand-in for the Vista ticketing server (which we cannot have): serves the OData, RESTData, RestTicketing and
// RestBooking calls of VistaTicketService under any base path (e.g. /WSVistaWebClient) from an in-memory cinema:
// a lock reserves free seats, cancel frees them, payment turns the locked order into a booking, refund refunds it.
package cn.ellator.cec.stub.vista;

import cn.ellator.cec.stub.StubServer;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VistaServer extends StubServer {
	/** The one seat area of every screen, area number 1 */
	public static final String AREA = "0000000001";
	private static final Pattern ACTION = Pattern.compile(".*?/(\\w+\\.svc/.+)$");
	private static final Pattern SESSION_DATA = Pattern.compile("RESTData\\.svc/cinemas/([^/]+)/sessions/([^/]+)/(seat-plan|tickets)");
	private static final Pattern CLAUSE = Pattern.compile("(\\w+) (eq|gt|lt) (?:datetime)?'([^']*)'");

	private final ObjectMapper json = new ObjectMapper();
	private final String token;
	private final String cinemaId;
	private final Map<String, Map<String, Object>> films = new LinkedHashMap<String, Map<String, Object>>();
	private final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
	private final List<Map<String, Object>> tickets = new ArrayList<Map<String, Object>>();
	/** Orders by UserSessionId */
	private final Map<String, Order> orders = new HashMap<String, Order>();
	private int bookings;
	public VistaServer(String token, String cinemaId) {
		this.token = token;
		this.cinemaId = cinemaId;
	}

	public VistaServer film(String scheduledFilmId, String title, String shortCode, int runTime) {
		films.put(scheduledFilmId, map("ScheduledFilmId", scheduledFilmId, "CinemaId", cinemaId, "Title", title,
				"ShortCode", shortCode, "RunTime", runTime));
		return this;
	}

	/** A session on a screen of rows x columns free seats */
	public VistaServer session(String id, String filmId, Date showtime, int screenNumber, String screenName, int rows,
			int columns) {
		sessions.put(id, new Session(map("CinemaId", cinemaId, "SessionId", id, "ScheduledFilmId", filmId, "Showtime",
				new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(showtime), "ScreenNumber", screenNumber,
				"ScreenName", screenName, "AllowTicketSales", true), new int[rows][columns]));
		return this;
	}

	/** A ticket type sold in every session */
	public VistaServer ticket(String code, String description, int priceInCents, String... salesChannels) {
		tickets.add(map("TicketTypeCode", code, "Description", description, "PriceInCents", priceInCents,
				"SalesChannels", Arrays.asList(salesChannels)));
		return this;
	}

	/** The cinema "0200" of LockedSeatTest: session 31130 (8 x 12 seats) tomorrow, 31131 (6 x 10) the day after */
	public static VistaServer sample() {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_YEAR, 1);
		day.set(Calendar.HOUR_OF_DAY, 19);
		day.set(Calendar.MINUTE, 30);
		day.set(Calendar.SECOND, 0);
		VistaServer vista = new VistaServer("YOUR_CONNECT_API_TOKEN", "0200")
				.film("HO00000101", "流浪地球", "001101592019", 125).film("HO00000102", "阿凡达", "001201602022", 190)
				.ticket("0123", "兜有特惠票", 3000, "DYW").ticket("0001", "标准票", 4500, "DYW", "RSP", "CALL")
				.session("31130", "HO00000101", day.getTime(), 1, "1号厅", 8, 12);
		day.add(Calendar.DAY_OF_YEAR, 1);
		return vista.session("31131", "HO00000102", day.getTime(), 2, "2号厅", 6, 10);
	}

	@Override
	protected void createContexts(HttpServer server) {
		server.createContext("/", this::handle);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int code = 200;
		Object reply;
		synchronized (this) {
			try {
				Matcher action = ACTION.matcher(exchange.getRequestURI().getPath());
				if (!token.equals(exchange.getRequestHeaders().getFirst("connectapitoken"))) {
					code = 401;
					reply = result("Result", 1, "Invalid connectapitoken");
				} else if (!action.matches() || (reply = route(action.group(1), exchange)) == null) {
					code = 404;
					reply = result("Result", 1, "Unknown resource");
				}
			} catch (Exception e) {
				code = 500;
				reply = result("Result", 1, e.toString());
			}
		}
		byte[] bytes = json.writeValueAsBytes(reply);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private Object route(String action, HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		JsonNode body = "POST".equals(exchange.getRequestMethod()) ? json.readTree(exchange.getRequestBody()) : null;
		Matcher data = SESSION_DATA.matcher(action);
		if (action.equals("OData.svc/Sessions")) {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Session session : sessions.values()) {
				session.row.put("SeatsAvailable", session.free());
				rows.add(session.row);
			}
			return odata("Sessions", rows, query);
		} else if (action.equals("OData.svc/ScheduledFilms")) {
			return odata("ScheduledFilms", films.values(), query);
		} else if (data.matches()) {
			Session session = cinemaId.equals(data.group(1)) ? sessions.get(data.group(2)) : null;
			if (session == null) {
				return result("ResponseCode", 1, "Unknown cinema or session");
			}
			return data.group(3).equals("seat-plan") ? seatPlan(session) : tickets(query.get("salesChannelFilter"));
		} else if (action.equals("RestTicketing.svc/order/tickets")) {
			return lock(body);
		}
		Order order = orders.get(body == null ? null : body.path("UserSessionId").asText());
		if (action.equals("RestTicketing.svc/order/cancel")) {
			if (order == null || order.bookingNumber != null) {
				return result("Result", 1, "No locked order");
			}
			order.mark(0);
			orders.remove(order.userSessionId);
			return map("Result", 0);
		} else if (action.equals("RestTicketing.svc/order/payment")) {
			return pay(order, body.path("PaymentInfo").path("PaymentValueCents").asInt());
		} else if (action.equals("RestTicketing.svc/order/query-booking-status")) {
			int status = order == null || order.bookingNumber == null ? 1 : order.refunded ? 63 : 0;
			return map("Result", 0, "ResponseCode", status, "ResponseDescription", status == 0 ? "Booked"
					: status == 63 ? "Refunded" : "No booking");
		}
		if (body != null) {
			for (Order booked : orders.values()) {
				if (booked.bookingNumber != null && booked.bookingNumber.equals(body.path("BookingNumber").asText())) {
					order = booked;
				}
			}
		}
		if (action.equals("RestBooking.svc/booking")) {
			return order == null ? result("ResultCode", 1, "No booking") : map("ResultCode", 0, "Booking",
					map("BookingId", order.bookingId, "BookingNumber", order.bookingNumber, "CinemaId", cinemaId,
							"CancelledStatus", order.refunded ? 2 : 1, "TotalValueCents", order.total,
							"VistaTransactionId", order.transNumber));
		} else if (action.equals("RestBooking.svc/booking/refund")) {
			if (order == null || order.refunded || body.path("RefundAmount").asInt() != order.total) {
				return result("ResultCode", 1, "No booking to refund for this amount");
			}
			order.refunded = true;
			order.mark(0);
			System.out.println("Vista stand-in: refunded booking " + order.bookingNumber);
			return map("ResultCode", 0);
		}
		return null;
	}

	private Object odata(String set, Collection<Map<String, Object>> rows, Map<String, String> query) {
		List<Map<String, Object>> value = new ArrayList<Map<String, Object>>();
		String filter = query.get("$filter");
		// Only $filter and $select are read here. Options such as $top and $orderby are ignored,
		// unlike the OData standard, which defines them.
		String select = query.get("$select");
		for (Map<String, Object> row : rows) {
			boolean kept = true;
			// Only eq, gt and lt clauses joined by " and " are accepted. Any other clause throws,
			// and handle answers it with status 500, whereas standard OData $filter also allows
			// operators such as ne, ge, le and or.
			for (String clause : filter == null ? new String[0] : filter.split(" and ")) {
				Matcher m = CLAUSE.matcher(clause.trim());
				if (!m.matches()) {
					throw new IllegalArgumentException("Unsupported $filter: " + clause);
				}
				// Values are compared as strings, so a row value of 9 passes "gt '10'" here,
				// because "9" sorts after "10". The OData standard compares numbers numerically.
				int compared = String.valueOf(row.get(m.group(1))).compareTo(m.group(3));
				kept &= m.group(2).equals("eq") ? compared == 0 : m.group(2).equals("gt") ? compared > 0 : compared < 0;
			}
			if (kept) {
				Map<String, Object> selected = new LinkedHashMap<String, Object>(row);
				if (select != null) {
					selected.keySet().retainAll(Arrays.asList(select.split(",")));
				}
				value.add(selected);
			}
		}
		return map("odata.metadata", "OData.svc/$metadata#" + set, "value", value);
	}

	private Object seatPlan(Session session) {
		List<Object> rows = new ArrayList<Object>();
		for (int r = 0; r < session.seats.length; r++) {
			List<Object> seats = new ArrayList<Object>();
			for (int c = 0; c < session.seats[r].length; c++) {
				seats.add(map("Id", String.valueOf(c + 1), "Position", map("AreaNumber", 1, "RowIndex", r,
						"ColumnIndex", c), "SeatStyle", 0, "Status", session.seats[r][c]));
			}
			rows.add(map("PhysicalName", String.valueOf(r + 1), "Seats", seats));
		}
		Object area = map("AreaCategoryCode", AREA, "Description", "普通区", "NumberOfSeats",
				session.seats.length * session.seats[0].length, "Rows", rows);
		return map("ResponseCode", 0, "SeatLayoutData", map("Areas", Collections.singletonList(area)));
	}

	private Object tickets(String salesChannel) {
		List<Object> sold = new ArrayList<Object>();
		for (Map<String, Object> ticket : tickets) {
			if (salesChannel == null || ((List<?>) ticket.get("SalesChannels")).contains(salesChannel)) {
				sold.add(ticket);
			}
		}
		return map("ResponseCode", 0, "Tickets", sold);
	}

	private Object lock(JsonNode body) {
		String userSessionId = body.path("UserSessionId").asText();
		Session session = sessions.get(body.path("SessionId").asText());
		if (session == null || orders.containsKey(userSessionId)) {
			return result("Result", 1, "Unknown session or order exists");
		}
		Order order = new Order(userSessionId, session);
		int count = 0;
		for (JsonNode type : body.path("TicketTypes")) {
			for (Map<String, Object> ticket : tickets) {
				if (ticket.get("TicketTypeCode").equals(type.path("TicketTypeCode").asText())) {
					count += type.path("Qty").asInt();
					order.total += (Integer) ticket.get("PriceInCents") * type.path("Qty").asInt();
				}
			}
		}
		for (JsonNode seat : body.path("SelectedSeats")) {
			int r = seat.path("RowIndex").asInt();
			int c = seat.path("ColumnIndex").asInt();
			if (!AREA.equals(seat.path("AreaCategoryCode").asText()) || seat.path("AreaNumber").asInt() != 1
					|| r < 0 || r >= session.seats.length || c < 0 || c >= session.seats[r].length
					|| session.seats[r][c] != 0) {
				return result("Result", 2, "Seat not available: row " + r + ", column " + c);
			}
			order.seats.add(new int[] { r, c });
		}
		if (count == 0 || count != order.seats.size()) {
			return result("Result", 1, "Ticket count does not match the seats");
		}
		order.mark(2);
		orders.put(userSessionId, order);
		return map("Result", 0, "Order", map("UserSessionId", userSessionId, "CinemaId", cinemaId, "TotalValueCents",
				order.total, "BookingFeeValueCents", 0, "TotalOrderCount", count, "Sessions",
				Collections.singletonList(map("SessionId", session.row.get("SessionId")))));
	}

	private Object pay(Order order, int paymentValueCents) {
		if (order == null || order.bookingNumber != null || paymentValueCents != order.total) {
			return result("Result", 1, "No locked order for this payment value");
		}
		order.mark(1);
		bookings++;
		order.bookingId = String.format("WB%05d", bookings);
		order.bookingNumber = String.valueOf(880000 + bookings);
		order.transNumber = String.valueOf(5000 + bookings);
		StringBuilder seats = new StringBuilder();
		for (int[] seat : order.seats) {
			seats.append(" row ").append(seat[0] + 1).append(" seat ").append(seat[1] + 1);
		}
		System.out.println("Vista stand-in: paid booking " + order.bookingNumber + " (id " + order.bookingId
				+ ", trans " + order.transNumber + ") of order " + order.userSessionId + ", session "
				+ order.session.row.get("SessionId") + ":" + seats + ", " + order.total + " cents");
		return map("Result", 0, "VistaBookingId", order.bookingId, "VistaBookingNumber", order.bookingNumber,
				"VistaTransNumber", order.transNumber);
	}

	private static Map<String, Object> result(String codeName, int code, String description) {
		return map(codeName, code, "ErrorDescription", description);
	}

	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/** A session: its OData row and its seats (0 free, 1 sold, 2 reserved) */
	private static class Session {
		final Map<String, Object> row;
		final int[][] seats;

		Session(Map<String, Object> row, int[][] seats) {
			this.row = row;
			this.seats = seats;
		}

		int free() {
			int count = 0;
			for (int[] row : seats) {
				for (int seat : row) {
					count += seat == 0 ? 1 : 0;
				}
			}
			return count;
		}
	}

	private static class Order {
		final String userSessionId;
		final Session session;
		final List<int[]> seats = new ArrayList<int[]>();
		int total;
		String bookingId;
		String bookingNumber;
		String transNumber;
		boolean refunded;

		Order(String userSessionId, Session session) {
			this.userSessionId = userSessionId;
			this.session = session;
		}

		void mark(int status) {
			for (int[] seat : seats) {
				session.seats[seat[0]][seat[1]] = status;
			}
		}
	}

	public static void main(String[] args) throws IOException {
		VistaServer vista = sample();
		vista.start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
		System.out.println("Vista stand-in at http://127.0.0.1:" + vista.getPort()
				+ "/WSVistaWebClient (connectapitoken YOUR_CONNECT_API_TOKEN, cinema 0200)");
	}
}
