/*
 * Checks how a Delegate over a RoutePlanner connects: a TCP connect to a loopback server, moving
 * past a refused route, a refusal with another suppressed when every route fails, one retry of a
 * failed TLS handshake, and stops on cancel or an empty route list. Each test gets its own
 * ServerSocket on a free loopback port, closed after the test. closedRoute yields ports that were
 * opened and closed again so a connect is refused, and failure runs readStream expecting it to
 * throw.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import connection.Call;
import connection.Connection;
import connection.RoutePlanner;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLSocketFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegateConnectionTest {
    private final ServerSocket server;
    private final AtomicInteger accepted = new AtomicInteger();

    public DelegateConnectionTest() throws IOException {
        // Port 0 lets the system pick a free port, with a backlog of 50. Connects complete through
        // the backlog even when nothing calls accept.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    @After
    public void closeServer() throws IOException {
        server.close();
    }

    private InetSocketAddress route() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), server.getLocalPort());
    }

    private static InetSocketAddress closedRoute() throws IOException {
        // Try-with-resources closes the socket before the address is used, so a connect is refused
        // unless another socket takes the port in between.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return new InetSocketAddress(InetAddress.getLoopbackAddress(), socket.getLocalPort());
        }
    }

    /** Accepts clients and hangs up on each at once. */
    private void hangUpOnClients() {
        Thread thread = new Thread(() -> {
            try {
                // accept blocks until the server is closed, which ends the loop through
                // IOException.
                while (true) {
                    Socket client = server.accept();
                    accepted.incrementAndGet();
                    client.close();
                }
            } catch (IOException closed) {
                // The server was closed.
            }
        });
        // As a daemon, the thread cannot keep the JVM alive if accept is still blocking.
        thread.setDaemon(true);
        thread.start();
    }

    private static Throwable failure(RoutePlanner planner) {
        try {
            new Delegate(planner).readStream();
        } catch (Throwable thrown) {
            return thrown;
        }
        // Reached only when readStream returns normally, which every caller treats as a failed
        // test.
        throw new AssertionError("connected");
    }

    @Test
    public void readStream_connectsTheRouteOverTcp() throws IOException {
        RoutePlanner planner = new RoutePlanner(new Call(), Collections.singletonList(route()), null);

        // With no SSL socket factory, the test expects a connected plain socket to the server's
        // port.
        Connection connection = new Delegate(planner).readStream();

        assertTrue(connection.socket.isConnected());
        assertEquals(server.getLocalPort(), connection.socket.getPort());
        // getPlayer is expected to return the planner the Delegate was built with.
        assertSame(planner, new Delegate(planner).getPlayer());
        connection.socket.close();
    }

    @Test
    public void readStream_skipsAFailedRouteAndKeepsTheFirstFailureWhenNoneIsLeft() throws IOException {
        InetSocketAddress first = closedRoute();
        InetSocketAddress second = closedRoute();
        // The first refused route must be passed over in favour of the live one.
        RoutePlanner recovering = new RoutePlanner(new Call(), Arrays.asList(first, route()), null);
        Socket socket = new Delegate(recovering).readStream().socket;
        assertEquals(server.getLocalPort(), socket.getPort());
        socket.close();

        // Two refused routes leave nothing to fall back to.
        Throwable thrown = failure(new RoutePlanner(new Call(), Arrays.asList(first, second), null));

        assertTrue(thrown instanceof ConnectException);
        // Exactly one ConnectException is suppressed under the thrown one, one per refused route.
        assertEquals(1, thrown.getSuppressed().length);
        assertTrue(thrown.getSuppressed()[0] instanceof ConnectException);
    }

    @Test
    public void readStream_retriesAFailedHandshakeOnceThroughADeferredPlan() {
        // The server accepts and closes each client, so a TLS handshake through the default
        // SSLSocketFactory fails after the TCP connect.
        hangUpOnClients();
        RoutePlanner planner = new RoutePlanner(new Call(), Collections.singletonList(route()), (SSLSocketFactory) SSLSocketFactory.getDefault());

        Throwable thrown = failure(planner);

        assertTrue(thrown instanceof IOException);
        // Two accepted connections mean one retry after the first handshake failure, with no
        // suppressed exception attached.
        assertEquals(2, accepted.get());
        assertEquals(0, thrown.getSuppressed().length);
    }

    @Test
    public void readStream_stopsWhenCanceledOrWithoutRoutes() {
        Call call = new Call();
        call.canceled = true;
        // A canceled call stops before connecting even though a live route exists; an empty route
        // list fails with its own message.
        assertEquals("Canceled", failure(new RoutePlanner(call, Collections.singletonList(route()), null)).getMessage());
        assertEquals("No route left", failure(new RoutePlanner(new Call(), Collections.emptyList(), null)).getMessage());
    }
}
