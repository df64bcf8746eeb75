package coroutines;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

/**
 * The shared executors that async work runs on.
 */
public final class DispatcherRegistry {
    /** For work off the main thread: the shared pool of background threads. */
    public static final Executor DEFAULT = ForkJoinPool.commonPool();
}
