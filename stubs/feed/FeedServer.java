// Stand-in for the home feed's web server: serves stubs/feed/feed.json on localhost (started only by tests).
package feed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FeedServer {
    /** The port that the feed_url string names. */
    public static final int PORT = 18093;

    /** Serves the feed JSON (read from the project directory) at http://127.0.0.1:PORT/feed.json. */
    public static HttpServer start() throws IOException {
        final byte[] json = Files.readAllBytes(Paths.get("stubs/feed/feed.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/feed.json", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        });
        server.start();
        return server;
    }
}
