package server;

import fi.iki.elonen.NanoHTTPD;

/**
 * The local HTTP server on port 1115 (AdCloseRunnable kind 1 is its accept loop). It serves no
 * content of its own, so every request gets the base's "404 Not Found".
 */
public final class LocalServer extends NanoHTTPD {
}
