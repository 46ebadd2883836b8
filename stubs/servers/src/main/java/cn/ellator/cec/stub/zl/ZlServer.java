// Stand-in for the ZL (MCL) cinema ticketing server (which we cannot have): one in-memory cinema with two halls
// and a session in each, serving xml/cloud/mclsession.xml and the mclticketweb/<Name>.aspx methods ZlTicketService calls.
package cn.ellator.cec.stub.zl;

import cn.ellator.cec.stub.StubServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZlServer extends StubServer {
	public static final String CINEMA = "ZL001";
	/** 座区号与座区类别编码；座位编码为「类别|座区号|网格排号|座号」 */
	static final String AREA_NUM = "01", CATEGORY = "0000000001";
	/** 各排的网格排号（3 为过道，没有座位），物理排号依次为 1、2、3 */
	static final int[] GRID_ROWS = { 1, 2, 4 };
	static final int SEATS = 6;
	static final String CODES = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	static class Session {
		String id, hall, film, filmName, time;
		/** 座位状态：0 可售，1 已售，2 已锁 */
		char[][] seats = new char[GRID_ROWS.length][SEATS];
	}

	static class Order {
		Session session;
		String no, code, printNo;
		List<int[]> seats = new ArrayList<>();
		/** 0 已锁座，1 已出票，2 已释放 */
		int status;
		boolean printed;
	}

	private final String user, password;
	private final Map<String, Session> sessions = new LinkedHashMap<>();
	private final Map<String, Order> orders = new HashMap<>();
	private int serial;

	public ZlServer(String user, String password) {
		this.user = user;
		this.password = password;
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, 1);
		cal.set(Calendar.HOUR_OF_DAY, 10);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		addSession("S0001", "1", "F0001", "流浪地球", cal);
		cal.add(Calendar.HOUR_OF_DAY, 3);
		addSession("S0002", "2", "F0002", "长津湖", cal);
	}

	private void addSession(String id, String hall, String film, String filmName, Calendar time) {
		Session s = new Session();
		s.id = id;
		s.hall = hall;
		s.film = film;
		s.filmName = filmName;
		s.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime());
		for (char[] row : s.seats) {
			Arrays.fill(row, '0');
		}
		sessions.put(id, s);
	}

	@Override
	protected void createContexts(HttpServer server) {
		server.createContext("/xml/cloud/mclsession.xml", ex -> send(ex, sessionXml()));
		server.createContext("/mclticketweb/", ex -> {
			String method = ex.getRequestURI().getPath().replaceAll(".*/|\\.aspx$", "");
			Map<String, String> q = new HashMap<>();
			String raw = ex.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			send(ex, user.equals(q.get("u")) && password.equals(q.get("p")) ? call(method, q)
					: error(method, "-1", "用户名或密码错误"));
		});
	}

	private synchronized String call(String method, Map<String, String> q) {
		if (q.containsKey("CID") && !CINEMA.equals(q.get("CID"))) {
			return error(method, "1", "影院不存在");
		}
		Session session = sessions.get(q.get("SID"));
		if (q.containsKey("SID") && session == null) {
			return error(method, "1", "场次不存在");
		}
		Order order = orders.get(q.get("MCLBH"));
		try {
			switch (method) {
			case "CinemaInfo":
				String hall = "<Hall No=\"%1$d\" Name=\"%1$d号厅\" Seats=\"" + GRID_ROWS.length * SEATS + "\"/>";
				return xml("<Cinema No=\"" + CINEMA + "\" Name=\"中联测试影城\">" + String.format(hall, 1)
						+ String.format(hall, 2) + "</Cinema>");
			case "GetSessionSeat":
				return seatString(session);
			case "LockSeat":
				return lock(session, q.get("RefClient"), q.get("Seats").split(","));
			case "ReleaseSeat":
				return order != null && order.status == 0 ? close(order, '0', 2) : "1|订单不存在或不可释放";
			case "ConfirmOrder":
				if (order == null || order.status != 0) {
					return "Result=1&Message=订单不存在或不可出票";
				}
				close(order, '1', 1);
				order.printNo = String.format("6%011d", ++serial);
				return "PrintNo=" + order.printNo + "&RefClient=" + order.code + "&PH=" + q.get("PH") + "&MCLBH=" + order.no;
			case "QueryOrder":
				return order == null ? error(method, "1", "订单不存在") : xml(String.format(
						"<Order No=\"%s\" RefClient=\"%s\" Status=\"%d\" PrintNo=\"%s\"/>", order.no, order.code,
						order.status, order.printNo == null ? "" : order.printNo));
			case "QueryPrint":
				return order == null || order.status != 1 ? error(method, "1", "订单未出票") : printXml(order);
			case "ConfirmPrint":
				if (order == null || order.status != 1) {
					return "1|订单不存在或未出票";
				}
				order.printed = true;
				return "0|成功";
			default:
				return error(method, "1", "未知方法");
			}
		} catch (RuntimeException e) {
			return error(method, "1", "参数错误");
		}
	}

	private String lock(Session s, String code, String[] seatCodes) {
		Order order = new Order();
		for (String seatCode : seatCodes) {
			String[] p = seatCode.split("\\|");
			int r = 0;
			while (r < GRID_ROWS.length && !String.valueOf(GRID_ROWS[r]).equals(p[2])) {
				r++;
			}
			int c = Integer.parseInt(p[3]) - 1;
			if (!CATEGORY.equals(p[0]) || !AREA_NUM.equals(p[1]) || r == GRID_ROWS.length || c < 0 || c >= SEATS
					|| s.seats[r][c] != '0') {
				return "1|座位不可售";
			}
			order.seats.add(new int[] { r, c });
		}
		order.no = String.format("MCL%08d", ++serial);
		order.code = code;
		order.session = s;
		orders.put(order.no, order);
		for (int[] seat : order.seats) {
			s.seats[seat[0]][seat[1]] = '2';
		}
		return "0|" + order.no;
	}

	/** 把订单的座位置为新状态，订单转入新状态 */
	private String close(Order order, char seatState, int status) {
		for (int[] seat : order.seats) {
			order.session.seats[seat[0]][seat[1]] = seatState;
		}
		order.status = status;
		return "0|成功";
	}

	/** MCL 座位图：0|场次|影厅|座区数|座区号|类别|Y|X|可选|说明|英文说明|排数|（网格排号|物理排号|每座 12 字符）… */
	private static String seatString(Session s) {
		StringBuilder sb = new StringBuilder("0|" + s.id + "|" + s.hall + "|1|" + AREA_NUM + "|" + CATEGORY
				+ "|0|0|Y|普通区|Normal|" + GRID_ROWS.length);
		for (int r = 0; r < GRID_ROWS.length; r++) {
			sb.append('|').append(GRID_ROWS[r]).append('|').append(r + 1).append('|');
			for (int c = 0; c < SEATS; c++) {
				// 座位号 5 位 + 座号 2 位 + Y 2 位 + X 2 位 + 状态
				sb.append(code(r * SEATS + c + 1, 5)).append(code(c + 1, 2)).append(code(GRID_ROWS[r], 2))
						.append(code(c + 1, 2)).append(s.seats[r][c]);
			}
		}
		return sb.toString();
	}

	private String printXml(Order order) {
		StringBuilder sb = new StringBuilder(String.format("<Order No=\"%s\" PrintNo=\"%s\" Printed=\"%d\">", order.no,
				order.printNo, order.printed ? 1 : 0));
		for (int i = 0; i < order.seats.size(); i++) {
			int[] seat = order.seats.get(i);
			sb.append(String.format("<Ticket Seat=\"%s|%s|%d|%d\" No=\"%s%02d\"/>", CATEGORY, AREA_NUM,
					GRID_ROWS[seat[0]], seat[1] + 1, order.printNo, i + 1));
		}
		return xml(sb.append("</Order>").toString());
	}

	private synchronized String sessionXml() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><MCLSessions>");
		for (Session s : sessions.values()) {
			sb.append(String.format("<Session Id=\"%s\" HallNo=\"%s\" HallName=\"%s号厅\" FilmNo=\"%s\" FilmName=\"%s\" "
					+ "Time=\"%s\" Duration=\"120\" Price=\"45\" LowestPrice=\"35\"/>", s.id, s.hall, s.hall, s.film,
					s.filmName, s.time));
		}
		return sb.append("</MCLSessions>").toString();
	}

	private static String code(int n, int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++, n /= CODES.length()) {
			sb.insert(0, CODES.charAt(n % CODES.length()));
		}
		return sb.toString();
	}

	private static String xml(String body) {
		return xml("0", "成功", body);
	}

	private static String xml(String code, String message, String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><MCL><Result>" + code + "</Result><Message>" + message
				+ "</Message>" + body + "</MCL>";
	}

	/** 按方法的应答格式给出错误 */
	private static String error(String method, String code, String message) {
		if (method.startsWith("Query") || method.equals("CinemaInfo")) {
			return xml(code, message, "");
		}
		return method.equals("ConfirmOrder") ? "Result=" + code + "&Message=" + message : code + "|" + message;
	}

	private static void send(HttpExchange ex, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/xml; charset=utf-8" : "text/plain; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		ZlServer server = new ZlServer(args.length > 1 ? args[1] : "zl", args.length > 2 ? args[2] : "zl");
		server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
		System.out.println("ZL stand-in on http://127.0.0.1:" + server.getPort() + " cinema " + CINEMA);
	}
}
