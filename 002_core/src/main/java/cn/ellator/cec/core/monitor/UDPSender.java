/*
 * Sends UDP datagrams to one host and port, both fixed at construction, through a single socket
 * bound to an ephemeral local port.
 */
package cn.ellator.cec.core.monitor;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * UDP数据报发送器
 */
public class UDPSender {

	private final InetAddress address;

	private final int port;

	private final DatagramSocket socket;

	public UDPSender(String host, int port) throws UnknownHostException, SocketException {
		// The host name is resolved once here; a later DNS change is not picked up by this
		// instance.
		this.address = InetAddress.getByName(host);
		this.port = port;
		this.socket = new DatagramSocket();
	}

	public void send(byte[] buf, int offset, int length) throws IOException {
		// Sends length bytes of buf, starting at offset, as one packet.
		socket.send(new DatagramPacket(buf, offset, length, address, port));
	}
}
