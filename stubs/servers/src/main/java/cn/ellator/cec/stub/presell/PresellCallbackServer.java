// Stand-in for the presale callback server (院线通预售订单回调, which we cannot have): it takes the `order` form field,
// reads its JSON list of orders, records each one, and answers {"code":"001"} when every order carries its code,
// channel order code and status, {"code":"002"} otherwise.
package cn.ellator.cec.stub.presell;

import cn.ellator.cec.stub.StubServer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PresellCallbackServer extends StubServer {
	public static final String PATH = "/api/pay/advacecallback";

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final List<Map<String, Object>> orders = new CopyOnWriteArrayList<Map<String, Object>>();

	public static void main(String[] args) throws IOException {
		PresellCallbackServer server = new PresellCallbackServer();
		server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Presale callback stand-in on http://127.0.0.1:" + server.getPort() + PATH);
	}

	@Override
	protected void createContexts(HttpServer server) {
		server.createContext(PATH, this::handle);
	}

	/**
	 * 收到的订单
	 */
	public List<Map<String, Object>> getOrders() {
		return orders;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		String charset = type != null && type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8).trim()
				: "UTF-8";
		String json = formField(readBody(exchange.getRequestBody()), "order", charset);
		String code = json == null ? "002" : record(json);
		byte[] reply = ("{\"code\":\"" + code + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	/**
	 * 记录每笔订单；每笔都有订单号、渠道订单号和状态时为001
	 */
	private String record(String json) {
		List<Map<String, Object>> received;
		try {
			received = MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, Map.class));
		} catch (IOException e) {
			return "002";
		}
		orders.addAll(received);
		String code = received.isEmpty() ? "002" : "001";
		for (Map<String, Object> order : received) {
			if (isBlank(order.get("code")) || isBlank(order.get("channelOrderCode")) || isBlank(order.get("status"))) {
				code = "002";
			}
		}
		return code;
	}

	private static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; (n = in.read(chunk)) > 0;) {
			buffer.write(chunk, 0, n);
		}
		return new String(buffer.toByteArray(), StandardCharsets.ISO_8859_1);
	}

	private static String formField(String body, String name, String charset) throws IOException {
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && name.equals(URLDecoder.decode(pair.substring(0, eq), charset))) {
				return URLDecoder.decode(pair.substring(eq + 1), charset);
			}
		}
		return null;
	}

	private static boolean isBlank(Object value) {
		return value == null || value.toString().trim().isEmpty();
	}
}
