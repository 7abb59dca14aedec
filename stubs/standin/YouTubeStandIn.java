// Stand-in for the YouTube Data API: an HTTP server on a loopback port that answers search and
// videos requests from a catalog file (a video id and its title a line), and thumbnail requests
// with a placeholder image. Point the app at it with the system property youtube.rootUrl.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class YouTubeStandIn {
    public static final Path SAMPLE_CATALOG = Paths.get("stubs", "standin", "catalog.txt");
    private static final Path THUMBNAIL = Paths.get("stubs", "standin", "thumbnail.png");

    /** Starts the server on a free port of 127.0.0.1; its root URL is http://127.0.0.1:PORT/. */
    public static HttpServer start(Path catalogFile) throws IOException {
        Map<String, String> catalog = new LinkedHashMap<>();
        for (String line : Files.readAllLines(catalogFile)) {
            String[] idAndTitle = line.trim().split("\\s+", 2);
            if (idAndTitle.length == 2) catalog.put(idAndTitle[0], idAndTitle[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/youtube/v3/search", exchange -> {
            Map<String, List<String>> parameters = parameters(exchange);
            // Search here is a case-insensitive substring match on catalog titles, in catalog
            // order, and key and type are not checked. The real API ranks results by relevance and
            // rejects a request without a valid key.
            String q = parameters.getOrDefault("q", List.of("")).get(0).toLowerCase(Locale.ROOT);
            int maxResults = Integer.parseInt(parameters.getOrDefault("maxResults", List.of("5")).get(0));
            List<Object> items = new ArrayList<>();
            for (String id : catalog.keySet()) {
                if (items.size() < maxResults && catalog.get(id).toLowerCase(Locale.ROOT).contains(q)) {
                    items.add(Map.of("id", Map.of("kind", "youtube#video", "videoId", id)));
                }
            }
            send(exchange, "application/json", new Gson().toJson(Map.of("items", items)).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/youtube/v3/videos", exchange -> {
            List<Object> items = new ArrayList<>();
            for (String ids : parameters(exchange).getOrDefault("id", List.of())) {
                for (String id : ids.split(",")) {
                    if (catalog.containsKey(id)) {
                        // Only a title and a default thumbnail URL go into the snippet, while the
                        // real API's snippet holds more fields.
                        items.add(Map.of("id", id, "snippet", Map.of("title", catalog.get(id), "thumbnails",
                                Map.of("default", Map.of("url", root + "thumbnail/" + id + ".png")))));
                    }
                }
            }
            send(exchange, "application/json", new Gson().toJson(Map.of("items", items)).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/thumbnail/", exchange -> send(exchange, "image/png", Files.readAllBytes(THUMBNAIL)));
        server.start();
        return server;
    }

    private static Map<String, List<String>> parameters(HttpExchange exchange) {
        Map<String, List<String>> parameters = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            parameters.computeIfAbsent(nameAndValue[0], name -> new ArrayList<>())
                    .add(nameAndValue.length == 2 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
        }
        return parameters;
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
