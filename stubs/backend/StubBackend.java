// Stand-in for the app's backend (which can't be had): a small HTTP server answering each request
// path from the data file stubs/backend/data.json.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

public final class StubBackend {
    public static final Path DATA = Paths.get("stubs", "backend", "data.json");

    /**
     * Serves on 127.0.0.1:port until the returned server is stopped. Keys of the data file are
     * request paths without the leading slash; a string value is sent as text, any other as JSON.
     */
    public static HttpServer start(int port) throws IOException {
        JSONObject data;
        try {
            data = new JSONObject(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad data file " + DATA, e);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            Object value = data.opt(path);
            byte[] body = (value == null ? "not found: " + path : value.toString()).getBytes(StandardCharsets.UTF_8);
            String type = value instanceof String ? (path.endsWith(".html") ? "text/html" : "text/plain") : "application/json";
            exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            exchange.sendResponseHeaders(value == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
