/* Stand-in for the BelvaZo SDK server, which can't be had; it keeps all in memory. */
package com.belvazo.msdk.server;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.regex.Matcher;

public class SdkServer implements HttpHandler {
	static Set<String> tokens = new HashSet<String>();
	public static List<Map<String, String>> roles = new Vector<Map<String, String>>();

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new SdkServer());
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> in = new HashMap<String, String>();
		Matcher m = java.util.regex.Pattern.compile("\"(\\w+)\":\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
		while (m.find()) {
			in.put(m.group(1), m.group(2));
		}
		String call = exchange.getRequestURI().getPath(), user = in.get(call.equals("/login") ? "account" : "puid");
		String reply = "{\"code\":1,\"msg\":\"refused: " + call + "\"}";
		if (call.matches("/login|/verify") && user != null && !user.isEmpty()) {
			String token = UUID.randomUUID().toString();
			tokens.add(token);
			reply = "{\"code\":0,\"token\":\"" + token + "\",\"userid\":\"" + user + "\"}";
		} else if (call.equals("/order") && tokens.contains(in.get("token"))) {
			reply = "{\"code\":0,\"moid\":\"" + UUID.randomUUID() + "\"}";
		} else if (call.equals("/role")) {
			roles.add(in);
			reply = "{\"code\":0}";
		}
		byte[] body = reply.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
