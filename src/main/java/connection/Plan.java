/*
 * One connection attempt to a single route, done in two steps: connectTcp opens a socket with a
 * ten-second timeout, then connectTls wraps it in TLS or, when the planner has no factory, uses
 * the plain socket. Each step returns a RewardedBinder whose fields are both null on success, or
 * which carries a failure to stop on or a next plan to try. isReady turns true once connection is
 * set.
 */
package connection;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

/**
 * One attempt to connect a route: TCP first, then TLS when the planner has a socket factory. A
 * failed handshake is retried once on a fresh socket through a follow-up plan.
 */
public class Plan {
    public static final int CONNECT_TIMEOUT_MS = 10000;
    public final RoutePlanner planner;
    public final InetSocketAddress route;
    public final boolean isRetry;
    public Socket socket;
    public Connection connection;

    public Plan(RoutePlanner planner, InetSocketAddress route, boolean isRetry) {
        this.planner = planner;
        this.route = route;
        this.isRetry = isRetry;
    }

    public boolean isReady() {
        return this.connection != null;
    }

    public RewardedBinder connectTcp() {
        Socket tcp = new Socket();
        try {
            tcp.connect(this.route, CONNECT_TIMEOUT_MS);
            this.socket = tcp;
            return new RewardedBinder(null, null);
        } catch (IOException e) {
            closeQuietly(tcp);
            return new RewardedBinder(null, e);
        }
    }

    /**
     * Needs a successful connectTcp first, because socket is null until then.
     */
    public RewardedBinder connectTls() {
        if (this.planner.sslSocketFactory == null) {
            this.connection = new Connection(this.socket);
            return new RewardedBinder(null, null);
        }
        try {
            // With autoClose true, closing the TLS socket also closes the TCP socket beneath it.
            SSLSocket tls = (SSLSocket) this.planner.sslSocketFactory.createSocket(this.socket, this.route.getHostString(), this.route.getPort(), true);
            this.socket = tls;
            tls.startHandshake();
            this.connection = new Connection(tls);
            return new RewardedBinder(null, null);
        } catch (IOException e) {
            closeQuietly(this.socket);
            // After a first handshake failure this returns a fresh plan with isRetry set, which
            // reconnects over TCP; a second failure is returned as the failure.
            return this.isRetry ? new RewardedBinder(null, e) : new RewardedBinder(new Plan(this.planner, this.route, true), null);
        }
    }

    public Connection getConnection() {
        return this.connection;
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // Already failing; the close error adds nothing.
        }
    }
}
