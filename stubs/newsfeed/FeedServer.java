package newsfeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the news feed server newsfeed.example, which can't be had here. It listens on
 * 127.0.0.1:80 (stubs/hosts points newsfeed.example there). GET of the feed's path answers
 * {"result":[...]} built from a news file, one item a line with tab-separated title, media,
 * category, link, description and source_id (a line with fewer fields gives an item without the
 * keys it lacks); the file is read on each request. Any other path answers the file of that name
 * from the news file's folder, such as the thumbnails that the items name.
 */
public class FeedServer {
    static final String FEED_PATH = "/alltopnewspapers/apps07api/newsapi.php";
    static final String[] KEYS = {"title", "media", "category", "link", "description", "source_id"};

    private static HttpServer server;
    private static volatile Path newsFile;

    /** Serves the given news file, starting the server on first use. */
    public static synchronized void serve(Path news) throws IOException {
        newsFile = news.toAbsolutePath();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            server.createContext("/", FeedServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        try {
            if (path.equals(FEED_PATH)) {
                body = feed().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                Path file = newsFile.getParent().resolve(path.substring(1));
                if (Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                } else {
                    status = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (JSONException e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String feed() throws IOException, JSONException {
        JSONArray result = new JSONArray();
        for (String line : Files.readAllLines(newsFile, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] fields = line.split("\t");
            JSONObject item = new JSONObject();
            for (int i = 0; i < fields.length && i < KEYS.length; i++) {
                item.put(KEYS[i], fields[i]);
            }
            result.put(item);
        }
        return new JSONObject().put("result", result).toString();
    }
}
