// Stand-in for the app's ad service, a server that can't be had here: a small HTTP server on
// 127.0.0.1 that answers getalladswithadid.php from the data file beside it and counts the posts
// to updatedownloadcount.php per package.
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdService {

    public static final Path DATA_FILE = Paths.get("stubs/server/adservice/ads.json");

    private static final String BASE_PATH = "/prank_adservice/";

    private final JSONObject packages;
    private final Map<String, Integer> downloadCounts = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Serves the packages in the data file, a JSON object keyed by package name. */
    public AdService(Path dataFile) throws IOException, JSONException {
        packages = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(BASE_PATH + "getalladswithadid.php", exchange -> reply(exchange, adsFor(packageName(exchange))));
        server.createContext(BASE_PATH + "updatedownloadcount.php", exchange -> {
            downloadCounts.merge(packageName(exchange), 1, Integer::sum);
            reply(exchange, "{\"success\":1}");
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public int downloadCount(String packageName) {
        return downloadCounts.getOrDefault(packageName, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private String adsFor(String packageName) {
        try {
            JSONObject entry = packages.optJSONObject(packageName);
            if (entry == null) {
                return "{\"success\":0}";
            }
            return new JSONObject(entry.toString()).put("success", 1).toString();
        } catch (JSONException e) {
            return "{\"success\":0}";
        }
    }

    /** The packagename field of the posted form. */
    private static String packageName(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], "UTF-8").equals("packagename")) {
                return URLDecoder.decode(pair[1], "UTF-8");
            }
        }
        return "";
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
