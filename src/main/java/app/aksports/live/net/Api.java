/*
 * Runs HTTP GETs. fetch blocks the calling thread and returns the body of a 2xx response. get runs
 * fetch on a cached thread pool and posts the outcome to the main looper. On failure, the callback
 * receives the exception's text with success set to false. The returned Future only decides
 * whether the callback fires: cancelling it makes the posted complete call fail.
 */
package app.aksports.live.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import x5.ResponseCallback;

/**
 * The app's one HTTP helper: blocking fetches, and requests to the backend whose answer reaches a
 * ResponseCallback on the main looper.
 */
public final class Api {
    /**
     * The backend's base URL, read from the manifest by ProApplication.
     */
    public static String baseUrl;

    /**
     * A cached pool gives each concurrent request a thread and reuses idle threads.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            // Example: a 404 throws here, and get then reports "java.io.IOException: HTTP 404 for
            // " plus the URL, with success false.
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * A cancelled request never calls back.
     */
    public static Future<?> get(String path, ResponseCallback callback) {
        // Plain concatenation, so baseUrl must already end where the path begins, for example with
        // a trailing slash before "config".
        String url = baseUrl + path;
        CompletableFuture<Void> request = new CompletableFuture<>();
        executor.execute(() -> {
            String body;
            boolean success;
            try {
                body = fetch(url);
                success = true;
            } catch (IOException e) {
                body = e.toString();
                success = false;
            }
            String response = body;
            boolean ok = success;
            // complete() is false once the request was cancelled.
            mainHandler.post(() -> {
                // Both this and any cancel run on the main thread, so whichever comes first
                // decides whether the callback fires.
                if (request.complete(null)) {
                    callback.onResponse(response, ok);
                }
            });
        });
        return request;
    }
}
