package web;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads requests into a WebView, adding its own extra headers to each.
 */
public class RequestBridge {
    public final WebView target;
    public final Map<String, String> extras;

    public RequestBridge(WebView target, Map<String, String> extras) {
        this.target = target;
        this.extras = extras;
    }

    /**
     * Loads path with extras and headers, headers winning; the caller sends no body.
     */
    public void send(String path, WebView view, byte[] body, Map<String, String> extras, Map<String, String> headers) {
        Map<String, String> all = new HashMap<>(extras);
        all.putAll(headers);
        view.loadUrl(path, all);
    }
}
