/*
 * Holds the parts the analytics service works with and checks that they exist before use. The
 * constructor opens the private "analytics" SharedPreferences file and builds the stored session
 * values with the config's timeout. The static checks throw IllegalStateException when a part is
 * null.
 */
package analytics;

import android.content.Context;

import time.Clock;

/**
 * The analytics service: its stored session values, clock, log, config and event logger.
 */
public final class AnalyticsService {
    public AnalyticsPrefs prefs;
    public Clock clock = new Clock();
    public AnalyticsLog log = new AnalyticsLog();
    public final AnalyticsConfig config;
    public EventLogger eventLogger = new EventLogger();
    public boolean enabled = true;

    public AnalyticsService(Context context, AnalyticsConfig config) {
        this.config = config;
        // The timeout is copied into prefs here, so changing config.sessionTimeoutMillis later
        // does not reach prefs.
        this.prefs = new AnalyticsPrefs(context.getSharedPreferences("analytics", Context.MODE_PRIVATE), config.sessionTimeoutMillis);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * The store of the current session, which holds its events.
     */
    public EventLogger sessionStore() {
        return this.eventLogger;
    }

    public static void checkReady(AnalyticsPrefs prefs) {
        checkCreated(prefs);
    }

    public static void checkActive(AnalyticsLog log) {
        checkCreated(log);
    }

    public static void checkComponent(EventLogger eventLogger) {
        checkCreated(eventLogger);
    }

    /**
     * Each of the three public checks ends here; they differ only in the type they accept.
     */
    private static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
