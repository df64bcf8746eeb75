// Stand-in for a small HTTP server base (NanoHTTPD-like): one accept loop, one thread per client, a plain "404 Not Found" for every request.
package ne;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.logging.Logger;

import mibetro.ads.AdCloseRunnable;
import server.LocalServer;

public abstract class i {
    public static final Logger d = Logger.getLogger(i.class.getName());
    public ServerSocket a;
    public final AsyncRunner c = new AsyncRunner();

    /** Binds and starts the accept loop; returns once bound, or throws the bind failure. */
    public void start() throws IOException {
        a = new ServerSocket();
        AdCloseRunnable loop = new AdCloseRunnable((LocalServer) this);
        Thread thread = new Thread(loop, "local-server");
        thread.setDaemon(true);
        thread.start();
        while (!loop.flag && loop.first == null) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("interrupted while binding", e);
            }
        }
        if (loop.first != null) {
            throw (IOException) loop.first;
        }
    }

    /** Closes the server socket, which ends the accept loop. */
    public void stop() throws IOException {
        a.close();
    }

    /** The whole HTTP answer to one request. */
    public String serve(String method, String uri) {
        String body = "Not Found";
        return "HTTP/1.1 404 Not Found\r\nContent-Type: text/plain\r\nContent-Length: " + body.length() + "\r\nConnection: close\r\n\r\n" + body;
    }
}
