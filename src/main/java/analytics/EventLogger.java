/*
 * Collects analytics data in memory: user properties keyed by name, and events appended in call
 * order as immutable records. reset() clears only the event list, so user properties remain after
 * a session times out.
 */
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the user properties and the current session's events it is given. reset() drops the
 * events when a session times out.
 */
public final class EventLogger {
    public final HashMap<String, Object> userProperties = new HashMap<>();
    public final List<Event> events = new ArrayList<>();

    public void setUserProperty(long timeMillis, Object value, String origin, String name) {
        // A second value under the same name replaces the first; the time and origin are dropped.
        this.userProperties.put(name, value);
    }

    public void logEvent(long timeMillis, long elapsedMillis, Bundle params, String origin, String name) {
        // Duplicate events are all kept; note that this method takes the name last, while the
        // Event constructor takes it first.
        this.events.add(new Event(name, origin, params, timeMillis, elapsedMillis));
    }

    public void reset() {
        this.events.clear();
    }

    public static final class Event {
        public final String name;
        public final String origin;
        public final Bundle params;
        public final long timeMillis;
        public final long elapsedMillis;

        public Event(String name, String origin, Bundle params, long timeMillis, long elapsedMillis) {
            this.name = name;
            this.origin = origin;
            this.params = params;
            this.timeMillis = timeMillis;
            this.elapsedMillis = elapsedMillis;
        }
    }
}
