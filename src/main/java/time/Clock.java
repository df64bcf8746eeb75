package time;

/**
 * The time source of a service. Its callers read System.currentTimeMillis and
 * SystemClock.elapsedRealtime themselves, so it holds nothing.
 */
public final class Clock {
}
