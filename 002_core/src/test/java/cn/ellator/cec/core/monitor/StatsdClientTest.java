/*
 * Binds a UDP socket on a free loopback port, has StatsdClient send to it, and reads each datagram
 * back as UTF-8 text. A timer call replaces the XXYYZZ part of the name with time and appends the
 * value. gauge, count, histogram and metric each produce the same count line with value 1,
 * whatever number they are given.
 */
package cn.ellator.cec.core.monitor;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;

/**
 * 监控：各类指标以 UDP 数据报发出
 */
public class StatsdClientTest {

	@Test
	public void sendsEachMetricAsDatagram() throws Exception {
		DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
		// The five-second timeout makes receive throw instead of waiting forever if a datagram
		// never comes.
		server.setSoTimeout(5000);
		try {
			StatsdClient client = StatsdClient.getInstance("127.0.0.1", String.valueOf(server.getLocalPort()));
			client.timer("cec.XXYYZZ,api=lockSeat", 42);
			assertEquals("cec.time,api=lockSeat value=42", receive(server));
			client.gauge("cec.XXYYZZ", 5);
			client.count("cec.XXYYZZ", 3, 0.5);
			client.histogram("cec.XXYYZZ", 7);
			client.metric("cec.XXYYZZ", 9);
			for (int i = 0; i < 4; i++) {
				assertEquals("cec.count value=1 ", receive(server));
			}
		} finally {
			server.close();
		}
	}

	private String receive(DatagramSocket server) throws Exception {
		// 512 bytes holds these lines, and only getLength bytes are decoded.
		DatagramPacket packet = new DatagramPacket(new byte[512], 512);
		server.receive(packet);
		return new String(packet.getData(), 0, packet.getLength(), "utf-8");
	}
}
