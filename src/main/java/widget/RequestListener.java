package widget;

import java.util.Map;

/**
 * Receives a request path with the headers to send it with.
 */
public interface RequestListener {

    void onRequestHeaders(String path, Map headers);
}
