/*
 * A plain JUnit test of the local HTTP server on port 1115. get sends one GET and reads until the
 * server closes the socket, and loopRunning looks for the server's thread by its name. The test
 * checks that a request gets a 404, that a silent client neither blocks other clients nor stays
 * open past its read timeout, that a second server cannot bind the port, and that stop ends the
 * thread and closes the port.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LocalServerTest {
    static String get() throws IOException {
        try (Socket socket = new Socket("127.0.0.1", 1115)) {
            socket.getOutputStream().write("GET /x HTTP/1.1\r\nHost: local\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            // readAllBytes returns only once the server closes the connection.
            return new String(socket.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    static boolean loopRunning() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("local-server"));
    }

    @Test
    public void answersClientsDropsSilentOnesAndStops() throws Exception {
        LocalServer server = new LocalServer();
        server.start();
        try {
            assertTrue(get().startsWith("HTTP/1.1 404 Not Found"));
            try (Socket silent = new Socket("127.0.0.1", 1115)) {
                // the loop keeps answering while a silent client waits for its 5 s read timeout
                assertTrue(get().endsWith("Not Found"));
                long start = System.currentTimeMillis();
                InputStream in = silent.getInputStream();
                assertEquals(-1, in.read());
                // More than 4 s passed before end of stream, which fits the 5 s read timeout with
                // some slack.
                assertTrue(System.currentTimeMillis() - start > 4000);
            }
            assertThrows(BindException.class, () -> new LocalServer().start());
        } finally {
            server.stop();
        }
        // Gives the loop thread time to exit before its name is checked.
        Thread.sleep(200);
        assertTrue(!loopRunning());
        assertThrows(ConnectException.class, LocalServerTest::get);
    }
}
