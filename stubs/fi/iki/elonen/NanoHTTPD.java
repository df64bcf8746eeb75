// Stand-in for NanoHTTPD, the small HTTP server base: one accept loop, one thread per client, a plain "404 Not Found" for every request.
package fi.iki.elonen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import mibetro.ads.AdCloseRunnable;
import server.LocalServer;

public abstract class NanoHTTPD {
    public static final Logger LOG = Logger.getLogger(NanoHTTPD.class.getName());
    public ServerSocket myServerSocket;
    public final AsyncRunner asyncRunner = new AsyncRunner();

    /** Binds and starts the accept loop; returns once bound, or throws the bind failure. */
    public void start() throws IOException {
        myServerSocket = new ServerSocket();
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
        myServerSocket.close();
    }

    /** The whole HTTP answer to one request. */
    public String serve(String method, String uri) {
        String body = "Not Found";
        return "HTTP/1.1 404 Not Found\r\nContent-Type: text/plain\r\nContent-Length: " + body.length() + "\r\nConnection: close\r\n\r\n" + body;
    }

    /** Runs each client handler on its own thread. */
    public static final class AsyncRunner {
        public void exec(ClientHandler handler) {
            Thread thread = new Thread(handler, "local-server-client");
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** Reads one request from the client and writes the server's answer. */
    public class ClientHandler implements Runnable {
        public final InputStream inputStream;
        public final Socket acceptSocket;

        public ClientHandler(InputStream inputStream, Socket acceptSocket) {
            this.inputStream = inputStream;
            this.acceptSocket = acceptSocket;
        }

        @Override
        public void run() {
            try (Socket client = acceptSocket) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
                String requestLine = reader.readLine();
                if (requestLine == null) {
                    return;
                }
                // the headers end at the first empty line
                String header;
                do {
                    header = reader.readLine();
                } while (header != null && !header.isEmpty());
                String[] parts = requestLine.split(" ");
                String answer = serve(parts[0], parts.length > 1 ? parts[1] : "/");
                OutputStream output = client.getOutputStream();
                output.write(answer.getBytes(StandardCharsets.ISO_8859_1));
                output.flush();
            } catch (IOException e) {
                LOG.log(Level.FINE, "Communication with the client broken", e);
            }
        }
    }
}
