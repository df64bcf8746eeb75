package connection;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

/**
 * Hands out one plan per route (host and port), in order. Deferred plans, such as a handshake
 * retry, go before the remaining routes. With a null sslSocketFactory the routes are plain TCP.
 */
public class RoutePlanner {
    public final Call call;
    public final Deque<Plan> deferredPlans = new ArrayDeque<>();
    public final List<InetSocketAddress> routes;
    public final SSLSocketFactory sslSocketFactory;
    public int nextRoute;

    public RoutePlanner(Call call, List<InetSocketAddress> routes, SSLSocketFactory sslSocketFactory) {
        this.call = call;
        this.routes = routes;
        this.sslSocketFactory = sslSocketFactory;
    }

    public Plan nextPlan() throws IOException {
        if (!this.deferredPlans.isEmpty()) {
            return this.deferredPlans.removeFirst();
        }
        if (this.nextRoute >= this.routes.size()) {
            throw new IOException("No route left");
        }
        return new Plan(this, this.routes.get(this.nextRoute++), false);
    }

    /**
     * failed is the connection that just failed, if any; the finder passes null, as the plans it
     * tried never became connections.
     */
    public boolean hasNextRoute(Connection failed) {
        return !this.deferredPlans.isEmpty() || this.nextRoute < this.routes.size();
    }
}
