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
     * Posts postData when given; otherwise loads path with extras and headers, headers winning.
     */
    public void send(String path, WebView view, byte[] postData, Map<String, String> extras, Map<String, String> headers) {
        if (postData != null) {
            view.postUrl(path, postData);
            return;
        }
        Map<String, String> all = new HashMap<>(extras);
        all.putAll(headers);
        view.loadUrl(path, all);
    }
}
