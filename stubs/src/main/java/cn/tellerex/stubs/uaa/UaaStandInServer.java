// Stand-in for the UAA server (a sign-in service, not to be had): a small HTTP server on localhost that answers the
// paths the SDK calls, in the JsonResult envelope, from an in-memory store seeded by uaa-stand-in.json.
// Start it with `main` (port from the system property `stubs.uaa.port` or the environment variable `STUBS_UAA_PORT`, default 8765).
package cn.tellerex.stubs.uaa;

import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.vo.JsonResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class UaaStandInServer {

	/** A call the stand-in cannot serve: answered with this code and message. */
	public static class Refusal extends RuntimeException {
		final int code;

		public Refusal(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** One path: the query parameters and the JSON body in, the envelope's data out. */
	public interface Route {
		Object handle(Map<String, String> query, JsonNode body);
	}

	public static final ObjectMapper MAPPER = new ObjectMapper();

	private final ObjectNode data;
	private final Map<String, Route> routes = new ConcurrentHashMap<>();
	private final Map<String, String> tickets = new ConcurrentHashMap<>();
	private final Map<String, List<JsonNode>> received = new ConcurrentHashMap<>();
	private HttpServer server;

	public UaaStandInServer() {
		try (InputStream in = UaaStandInServer.class.getResourceAsStream("/uaa-stand-in.json")) {
			data = (ObjectNode) MAPPER.readTree(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		SsoRoutes.register(this);
		OrgRoutes.register(this);
		GeoRoutes.register(this);
	}

	public static void main(String[] args) {
		String port = System.getProperty("stubs.uaa.port", System.getenv().getOrDefault("STUBS_UAA_PORT", "8765"));
		System.out.println("UAA stand-in on " + new UaaStandInServer().start(Integer.parseInt(port)).getUrl());
	}

	/** Starts on the port (0: any free one) of localhost. */
	public UaaStandInServer start(int port) {
		try {
			server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		server.createContext("/", this::serve);
		server.start();
		return this;
	}

	public String getUrl() {
		return "http://localhost:" + server.getAddress().getPort();
	}

	/** The store: tests and routes read and change it. */
	public ObjectNode getData() {
		return data;
	}

	/** What the paths that keep their input (menu register, operate log upload) have received. */
	public List<JsonNode> received(String path) {
		return received.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
	}

	public void route(String path, Route route) {
		routes.put(path, route);
	}

	/** Keeps what a path receives and answers it with the given data. */
	public void keep(String path, java.util.function.Function<JsonNode, Object> answer) {
		route(path, (q, body) -> {
			received(path).add(body);
			return answer.apply(body);
		});
	}

	Map<String, String> getTickets() {
		return tickets;
	}

	/** Bare answers (no envelope), as a Feign client expects them. */
	private final Set<String> bare = ConcurrentHashMap.newKeySet();

	public void bare(String path) {
		bare.add(path);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		byte[] in = exchange.getRequestBody().readAllBytes();
		Map<String, Object> envelope = new LinkedHashMap<>();
		Object answer;
		int status = 200;
		Route route = routes.get(path);
		try {
			if (route == null) {
				throw new Refusal(404, "no such path on the UAA stand-in: " + path);
			}
			Object result = route.handle(query, in.length == 0 ? MAPPER.nullNode() : MAPPER.readTree(in));
			envelope.put("code", JsonResult.SUCCESS_CODE);
			envelope.put("msg", JsonResult.SUCCESS_MSG);
			envelope.put("data", result);
			answer = bare.contains(path) ? result : envelope;
		} catch (Refusal e) {
			envelope.put("code", e.code);
			envelope.put("msg", e.getMessage());
			answer = envelope;
			status = bare.contains(path) ? 500 : 200;
		}
		byte[] out = MAPPER.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	// ---- helpers for the routes ----

	public static Refusal refuse(String msg) {
		return new Refusal(400, msg);
	}

	public static List<JsonNode> list(JsonNode array) {
		return StreamSupport.stream(array.spliterator(), false).collect(Collectors.toList());
	}

	/** The first element of the array whose field equals the value, or a refusal naming what was not found. */
	public static ObjectNode find(JsonNode array, String field, String value) {
		return (ObjectNode) list(array).stream().filter(e -> Objects.equals(e.path(field).asText(null), value))
				.findFirst().orElseThrow(() -> refuse("not found: " + field + "=" + value));
	}

	/** A page of the elements, in the shape of the common library's SpringPageVO; pages count from the query's `page`. */
	public static Map<String, Object> page(List<? extends JsonNode> elements, Map<String, String> query) {
		int page = Integer.parseInt(query.getOrDefault("page", "0"));
		int size = Integer.parseInt(query.getOrDefault("size", "10"));
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("content", elements.stream().skip((long) page * size).limit(size).collect(Collectors.toList()));
		result.put("totalElements", elements.size());
		result.put("totalPages", (elements.size() + size - 1) / size);
		result.put("number", page);
		result.put("size", size);
		return result;
	}

	/**
	 * The md5 that the SDK computes for its copy of this data: the data read as the SDK's class and its own toMd5(),
	 * so that the stand-in's change checks compare like with like (the stand-in runs beside the SDK).
	 */
	public static String sdkMd5(String sdkClass, JsonNode data) {
		try {
			Object copy = JsonUtils.json2Obj(MAPPER.writeValueAsString(data), Class.forName(sdkClass));
			return (String) copy.getClass().getMethod("toMd5").invoke(copy);
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException("the SDK's " + sdkClass + " is not on the class path", e);
		}
	}

	public static ArrayNode array(JsonNode node) {
		return node instanceof ArrayNode ? (ArrayNode) node : MAPPER.createArrayNode();
	}
}
