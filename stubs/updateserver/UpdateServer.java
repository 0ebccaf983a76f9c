/* Stand-in for the game's update server (outside code): NetBo asks
   GET http://localhost:<port>/version?package=<package> for the newest version code and gets it
   as plain text. This one answers the version it was started with, for any package.
   Start: java stubs/updateserver/UpdateServer.java 8765 2 (port, version); tests: start(port, version),
   then server.stop(0). */
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class UpdateServer {

	public static HttpServer start(int port, int version) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		byte[] body = String.valueOf(version).getBytes(StandardCharsets.UTF_8);
		server.createContext("/version", exchange -> {
			boolean get = "GET".equals(exchange.getRequestMethod());
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			exchange.sendResponseHeaders(get ? 200 : 405, get ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				if (get) {
					out.write(body);
				}
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		int version = Integer.parseInt(args[1]);
		start(port, version);
		System.out.println("update server: http://localhost:" + port + "/version?package=... answers " + version);
	}
}
