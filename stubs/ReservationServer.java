/*
 * Stand-in for the reservation server, which cannot be had here: a small JDK-only HTTP server on
 * 127.0.0.1. It takes POST /limo/json_for_reservation.php, reads the url-encoded "form" parameter
 * as the JSON that SendReservationListener builds ({"form": {"name": ..., "phone_number": ...}}),
 * keeps and prints each reservation with its number, and answers with that number and the name.
 * A request without a usable form gets status 400.
 *
 * Run: java stubs/ReservationServer.java [port]   (default 8080; 0 takes a free port)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ReservationServer {

	static final List<Map<?, ?>> reservations = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/limo/json_for_reservation.php", exchange -> {
			int status = 200;
			String reply;
			try {
				if (!"POST".equals(exchange.getRequestMethod()))
					throw new IllegalArgumentException("POST only");
				String form = null;
				String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
				for (String pair : body.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), UTF_8).equals("form"))
						form = URLDecoder.decode(pair.substring(eq + 1), UTF_8);
				}
				if (form == null)
					throw new IllegalArgumentException("no form parameter");
				Object json = new Parser(form).document();
				Object fields = json instanceof Map ? ((Map<?, ?>) json).get("form") : null;
				if (!(fields instanceof Map))
					throw new IllegalArgumentException("no \"form\" object in the form parameter");
				Map<?, ?> reservation = (Map<?, ?>) fields;
				int number;
				synchronized (reservations) {
					reservations.add(reservation);
					number = reservations.size();
				}
				System.out.println("Reservation " + number + ": " + reservation);
				reply = "Reservation " + number + " received for " + reservation.get("name");
			} catch (IllegalArgumentException e) {
				status = 400;
				reply = e.getMessage();
			}
			byte[] bytes = reply.getBytes(UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		System.out.println("Listening on http://127.0.0.1:" + server.getAddress().getPort()
				+ "/limo/json_for_reservation.php");
	}

	/** Reads JSON made of objects and strings, which is all that the app sends. */
	static final class Parser {
		final String text;
		int at;

		Parser(String text) {
			this.text = text;
		}

		Object document() {
			Object value = value();
			space();
			if (at != text.length())
				throw error();
			return value;
		}

		Object value() {
			space();
			if (at < text.length() && text.charAt(at) == '{')
				return object();
			return string();
		}

		Map<String, Object> object() {
			Map<String, Object> map = new LinkedHashMap<>();
			expect('{');
			space();
			if (at < text.length() && text.charAt(at) == '}') {
				at++;
				return map;
			}
			char c;
			do {
				space();
				String key = string();
				space();
				expect(':');
				map.put(key, value());
				space();
			} while ((c = next()) == ',');
			if (c != '}')
				throw error();
			return map;
		}

		String string() {
			expect('"');
			StringBuilder sb = new StringBuilder();
			for (char c = next(); c != '"'; c = next()) {
				if (c == '\\') {
					c = next();
					if (c == 'u') {
						c = (char) Integer.parseInt(text.substring(at, Math.min(at + 4, text.length())), 16);
						at += 4;
					} else {
						int i = "bfnrt".indexOf(c);
						if (i >= 0)
							c = "\b\f\n\r\t".charAt(i);
					}
				}
				sb.append(c);
			}
			return sb.toString();
		}

		void space() {
			while (at < text.length() && Character.isWhitespace(text.charAt(at)))
				at++;
		}

		void expect(char c) {
			if (next() != c)
				throw error();
		}

		char next() {
			if (at >= text.length())
				throw error();
			return text.charAt(at++);
		}

		IllegalArgumentException error() {
			return new IllegalArgumentException("bad JSON at " + at);
		}
	}
}
