package loadinfo;

import java.util.concurrent.atomic.AtomicLong;

/**
 * What is reported about one load event: a new id and how long the load took.
 */
public final class TvAdGuard {
    public static final AtomicLong ID_SOURCE = new AtomicLong();

    public final long id = ID_SOURCE.getAndIncrement();
    public final long loadDurationMs;

    public TvAdGuard(long loadDurationMs) {
        this.loadDurationMs = loadDurationMs;
    }
}
