// Stand-in for the media servers behind content.server and content.mp3server: a JDK HttpServer on
// 127.0.0.1 answering the REST and JSON-RPC calls from catalogue.csv and serving the files of
// audio/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MediaServer {
	public static final int REST_PAGE_SIZE = 10;
	/** The music ids that MusicErroApi was told of. */
	public final List<Integer> reports = Collections.synchronizedList(new ArrayList<>());
	/** Every request's path and query, in order. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	private final File dir;
	private final List<Map<String, Object>> catalogue = new ArrayList<>();
	private final Gson gson = new Gson();
	private final Random random = new Random();
	private final HttpServer server;

	public MediaServer(File dir) throws IOException {
		this.dir = dir;
		List<String> lines = Files.readAllLines(new File(dir, "catalogue.csv").toPath(), StandardCharsets.UTF_8);
		for (String line : lines.subList(1, lines.size())) {
			String[] f = line.split(",");
			Map<String, Object> music = new LinkedHashMap<>();
			music.put("id", Integer.parseInt(f[0]));
			music.put("name", f[1]);
			music.put("url", f[2]);
			music.put("type", Integer.parseInt(f[3]));
			music.put("pid", Integer.parseInt(f[4]));
			catalogue.add(music);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The base address, ending in a slash, for content.server. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		requests.add(ex.getRequestURI().toString());
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String body;
		switch (path) {
			case "/rpc":
				body = rpc(JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject());
				break;
			case "/MusicCountApi":
				body = String.valueOf(select("pid", q.get("id")).size());
				break;
			case "/MusicTypeCountApi":
				body = String.valueOf(select("type", q.get("id")).size());
				break;
			case "/MusicPageApi":
				body = gson.toJson(page(select("pid", q.get("id")), REST_PAGE_SIZE, Integer.parseInt(q.get("curpage"))));
				break;
			case "/MusicTypePageApi":
				body = gson.toJson(page(select("type", q.get("id")), REST_PAGE_SIZE, Integer.parseInt(q.get("curpage"))));
				break;
			case "/MusicRandByTypeApi":
				List<Map<String, Object>> ofType = select("type", q.get("id"));
				body = ofType.isEmpty() ? "" : gson.toJson(ofType.get(random.nextInt(ofType.size())));
				break;
			case "/MusicErroApi":
				reports.add(Integer.parseInt(q.get("id")));
				body = "ok";
				break;
			default:
				File file = new File(dir, path);
				if (!path.startsWith("/audio/") || !file.isFile()) {
					send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, "audio/mpeg", Files.readAllBytes(file.toPath()));
				}
				return;
		}
		send(ex, 200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private String rpc(JsonObject req) {
		JsonArray params = req.getAsJsonArray("params");
		JsonObject resp = new JsonObject();
		resp.add("id", req.get("id"));
		String method = req.get("method").getAsString();
		List<Map<String, Object>> found;
		if (method.equals("music.pageByType")) {
			found = select("type", params.get(0).getAsString());
		} else if (method.equals("music.pageByName")) {
			String word = params.get(0).getAsString().toLowerCase();
			found = select(m -> m.get("name").toString().toLowerCase().contains(word));
		} else {
			JsonObject error = new JsonObject();
			error.addProperty("code", -32601);
			error.addProperty("message", "no method " + method);
			resp.add("error", error);
			return resp.toString();
		}
		Map<String, Object> result = new HashMap<>();
		result.put("datas", page(found, params.get(1).getAsInt(), params.get(2).getAsInt()));
		resp.add("result", gson.toJsonTree(result));
		return resp.toString();
	}

	private List<Map<String, Object>> select(String field, String value) {
		return select(m -> m.get(field).toString().equals(value));
	}

	private List<Map<String, Object>> select(Predicate<Map<String, Object>> test) {
		return catalogue.stream().filter(test).collect(Collectors.toList());
	}

	private static List<Map<String, Object>> page(List<Map<String, Object>> all, int size, int page) {
		int from = Math.min(all.size(), size * page);
		return all.subList(from, Math.min(all.size(), from + size));
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return q;
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
