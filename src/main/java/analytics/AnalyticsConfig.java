package analytics;

import java.util.HashMap;

/**
 * Settings of the analytics service: the session timeout and the flags that are set.
 */
public final class AnalyticsConfig {
    public long sessionTimeoutMillis = 30 * 60 * 1000L;
    public final HashMap<String, Boolean> flags = new HashMap<>();

    /**
     * The flag's set value, else its default. appId is null for the app-wide value, the only one
     * kept.
     */
    public boolean getBoolean(String appId, AnalyticsFlags flag) {
        Boolean value = this.flags.get(flag.name);
        return value == null ? flag.defaultValue : value;
    }
}
