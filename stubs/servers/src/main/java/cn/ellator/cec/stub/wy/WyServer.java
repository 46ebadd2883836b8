// Stand-in for the WY ticketing server (which we cannot have): it checks each request's signature
// (MD5 hex of the parameter string followed by the app key, as the core's wy.utils.SignTool signs it)
// and answers the four actions WyTicketService calls from its own in-memory orders, kept per channel and UserSessionId;
// a seat locked or sold in a session cannot be locked by another order.
package cn.ellator.cec.stub.wy;

import cn.ellator.cec.stub.StubServer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class WyServer extends StubServer {
	/** 每个座位的票价 */
	private static final int TICKET_PRICE_CENTS = 3500;

	private final String appKey;
	private final Map<String, Order> orders = new HashMap<String, Order>();
	private final ObjectMapper mapper = new ObjectMapper();
	private int orderCounter;
	private int bookingCounter;
	public WyServer(String appKey) {
		this.appKey = appKey;
	}

	/** 端口（默认8083）与应用密钥（默认 wy-app-key） */
	public static void main(String[] args) throws IOException {
		WyServer wy = new WyServer(args.length > 1 ? args[1] : "wy-app-key");
		wy.start(args.length > 0 ? Integer.parseInt(args[0]) : 8083);
		System.out.println("WY stand-in listening on http://127.0.0.1:" + wy.getPort());
	}

	@Override
	protected void createContexts(HttpServer server) {
		server.createContext("/", this::handle);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, Object> reply;
		synchronized (this) {
			reply = answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
		}
		byte[] body = mapper.writeValueAsBytes(reply);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private Map<String, Object> answer(String path, String query) throws IOException {
		int at = query == null ? -1 : query.lastIndexOf("&sign=");
		if (at < 0 || !sign(query.substring(0, at)).equals(query.substring(at + "&sign=".length()))) {
			return reply("1", "签名错误");
		}
		Map<String, String> params = parse(query.substring(0, at));
		String channelId = params.get("channelId");
		if (isEmpty(channelId) || isEmpty(params.get("from")) || isEmpty(params.get("UserSessionId"))) {
			return reply("2", "缺少 channelId、from 或 UserSessionId");
		}
		String key = channelId + "/" + params.get("UserSessionId");
		Order order = orders.get(key);
		if (path.endsWith("/ticket/queryuserlock")) {
			String sessionId = params.get("SessionId");
			if (isEmpty(sessionId) || isEmpty(params.get("Seats"))) {
				return reply("2", "缺少 SessionId 或 Seats");
			}
			Set<String> seats = new LinkedHashSet<String>(Arrays.asList(params.get("Seats").split(",")));
			for (Order other : orders.values()) {
				if (other.state != State.CANCELED && other.sessionId.equals(sessionId)
						&& !Collections.disjoint(other.seats, seats)) {
					return reply("5", "座位已被锁定或售出");
				}
			}
			order = new Order(++orderCounter, sessionId, seats);
			orders.put(key, order);
			Map<String, Object> reply = reply("0", "已锁座");
			Map<String, Object> vo = new LinkedHashMap<String, Object>();
			vo.put("TotalOrderCount", seats.size());
			vo.put("TotalValueCents", order.totalCents());
			reply.put("Order", vo);
			return reply;
		}
		if (path.endsWith("/order/payment")) {
			if (order == null || order.state != State.LOCKED) {
				return reply("3", "没有已锁座的订单");
			}
			if (!String.valueOf(order.totalCents()).equals(params.get("PaymentValueCents"))) {
				return reply("6", "支付金额不符");
			}
			order.state = State.PAID;
			order.bookingNumber = ++bookingCounter;
			Map<String, Object> reply = reply("0", "已支付");
			reply.put("VistaBookingId", String.valueOf(order.id));
			reply.put("VistaBookingNumber", String.valueOf(order.bookingNumber));
			reply.put("VistaTransNumber", String.valueOf(order.bookingNumber));
			return reply;
		}
		if (path.endsWith("/order/cancel")) {
			if (order == null || order.state != State.LOCKED) {
				return reply("3", "没有可取消的订单");
			}
			order.state = State.CANCELED;
			return reply("0", "已取消");
		}
		if (path.endsWith("/order/query-booking-status")) {
			if (order == null) {
				return reply("3", "没有订单");
			}
			Map<String, Object> reply = reply("0", "已查询");
			reply.put("ResponseCode", order.state == State.PAID ? "0" : order.state == State.CANCELED ? "63" : "1");
			reply.put("ResponseDescription", order.state.name());
			return reply;
		}
		return reply("4", "未知接口：" + path);
	}

	private String sign(String text) throws IOException {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((text + appKey).getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
	}

	private static Map<String, String> parse(String text) throws UnsupportedEncodingException {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	private static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	private static Map<String, Object> reply(String status, String message) {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("status", status);
		reply.put("message", message);
		return reply;
	}

	private enum State {
		LOCKED, PAID, CANCELED
	}

	private static class Order {
		private final int id;
		private final String sessionId;
		private final Set<String> seats;
		private State state = State.LOCKED;
		private int bookingNumber;

		private Order(int id, String sessionId, Set<String> seats) {
			this.id = id;
			this.sessionId = sessionId;
			this.seats = seats;
		}

		private int totalCents() {
			return seats.size() * TICKET_PRICE_CENTS;
		}
	}
}
