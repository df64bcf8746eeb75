package analytics;

/**
 * A named switch of the analytics config, with the value used when the config does not set it.
 */
public final class AnalyticsFlags {
    /** Whether a session started from the foreground check records elapsed realtime. */
    public static final AnalyticsFlags ELAPSED_TIME_FLAG = new AnalyticsFlags("session.record_elapsed_time", true);

    public final String name;
    public final boolean defaultValue;

    public AnalyticsFlags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
