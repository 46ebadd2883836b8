// Stand-in support: the HTTP server lifecycle shared by the stand-in servers of this module.
package cn.ellator.cec.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * 在 127.0.0.1 上监听的替身服务器：子类登记各自的处理路径
 */
public abstract class StubServer {

	private HttpServer server;

	/**
	 * 启动，端口0时取空闲端口
	 */
	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		createContexts(server);
		server.start();
	}

	protected abstract void createContexts(HttpServer server);

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
