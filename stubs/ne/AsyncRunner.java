// Stand-in for the HTTP server base's client runner: each client handler runs on its own thread.
package ne;

public final class AsyncRunner {
    public void n(Runnable handler) {
        Thread thread = new Thread(handler, "local-server-client");
        thread.setDaemon(true);
        thread.start();
    }
}
