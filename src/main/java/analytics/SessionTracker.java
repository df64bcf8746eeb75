package analytics;

import component.ServiceComponent;

/**
 * Starts and times out analytics sessions; its work runs only on the thread that made it.
 */
public final class SessionTracker extends ServiceComponent {
    public final Thread worker = Thread.currentThread();

    public SessionTracker(AnalyticsService host) {
        super(host);
    }

    public void checkOnWorker() {
        if (Thread.currentThread() != this.worker) {
            throw new IllegalStateException("Not running in worker thread");
        }
    }

    public void checkInitialized() {
        if (this.host == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
