/*
 * Stand-in for the sign-in service, which can't be had here: on localhost:8080, a POST to /login with
 * the form fields user and pass is answered 200 with a welcome page when "user:pass" is a line of
 * stubs/users.txt, and 401 otherwise. Start it from the project's root: java stubs/Server.java
 */
package stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class Server {

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/login", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] pair = field.split("=", 2);
				if (pair.length == 2) {
					form.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
				}
			}
			boolean listed = "POST".equals(exchange.getRequestMethod())
					&& Files.readAllLines(Paths.get("stubs/users.txt")).contains(form.get("user") + ":" + form.get("pass"));
			byte[] page = ("<h1>" + (listed ? "Willkommen, " + form.get("user") + "!" : "Abgelehnt") + "</h1>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(listed ? 200 : 401, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
	}
}
