// Replacement for the maker's server, which can't be had here: on 127.0.0.1 it counts downloads
// (GET /count?game=G&key=K answers the new count) and lists the maker's other games for a store
// (GET /cross?store=N answers "name|link" lines) from a data file of "store|name|link" lines.
// Alone: java stubs/server/MakerServer.java PORT DATAFILE
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakerServer {
	private final Map<String, Integer> counts = new HashMap<String, Integer>();
	private final HttpServer http;

	public MakerServer(int port, String dataFile) throws IOException {
		final List<String> games = Files.readAllLines(Paths.get(dataFile));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/count", exchange -> {
			Map<String, String> q = query(exchange);
			reply(exchange, count(q.get("game"), q.get("key"), 1) + "\n");
		});
		http.createContext("/cross", exchange -> {
			String store = query(exchange).get("store");
			StringBuilder list = new StringBuilder();
			for (String line : games) {
				String[] f = line.split("\\|", 2);
				if (f.length == 2 && f[0].equals(store))
					list.append(f[1]).append('\n');
			}
			reply(exchange, list.toString());
		});
		http.start();
	}

	/** Adds step to the count of game and key and answers the count. */
	public synchronized int count(String game, String key, int step) {
		return counts.merge(game + "/" + key, step, Integer::sum);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> q = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		MakerServer server = new MakerServer(Integer.parseInt(args[0]), args[1]);
		System.out.println("Maker's server stand-in on 127.0.0.1:" + server.port());
	}
}
