/*
 * Keeps the analytics session state across app runs, each value under its own key in one
 * SharedPreferences store given by the caller. Each small wrapper binds that store and one key,
 * reads with a fixed default and writes through an editor with apply(). The session timeout is
 * copied in once at construction, and isSessionTimedOut compares it with the stored last activity
 * time.
 */
package analytics;

import android.content.SharedPreferences;

/**
 * The session values the service keeps across runs, in SharedPreferences.
 */
public final class AnalyticsPrefs {
    public final BoolPref startNewSession;
    public final LongPref lastActivityTime;
    public final LongPref sessionId;
    public final StringPref referrer;
    public final long sessionTimeoutMillis;

    public AnalyticsPrefs(SharedPreferences store, long sessionTimeoutMillis) {
        this.startNewSession = new BoolPref(store, "start_new_session");
        this.lastActivityTime = new LongPref(store, "last_activity_time");
        this.sessionId = new LongPref(store, "session_id");
        this.referrer = new StringPref(store, "referrer");
        this.sessionTimeoutMillis = sessionTimeoutMillis;
    }

    /**
     * True when more than the session timeout has passed since the last activity; with no activity
     * stored yet, any time after the timeout counts.
     */
    public boolean isSessionTimedOut(long nowMillis) {
        // The comparison is strict: with a 30-minute timeout (1,800,000 ms), a gap of exactly
        // 1,800,000 ms is not yet timed out, but a gap of 1,800,001 ms is.
        return nowMillis - this.lastActivityTime.get() > this.sessionTimeoutMillis;
    }

    public static final class BoolPref {
        public final SharedPreferences store;
        public final String key;

        public BoolPref(SharedPreferences store, String key) {
            this.store = store;
            this.key = key;
        }

        public boolean get() {
            // A key that was never stored reads as false.
            return this.store.getBoolean(this.key, false);
        }

        public void set(boolean value) {
            // apply() updates the in-memory value at once and writes it to disk in the background,
            // so a following get() already sees the new value.
            this.store.edit().putBoolean(this.key, value).apply();
        }
    }

    public static final class LongPref {
        public final SharedPreferences store;
        public final String key;

        public LongPref(SharedPreferences store, String key) {
            this.store = store;
            this.key = key;
        }

        public long get() {
            // A key that was never stored reads as 0, which is why isSessionTimedOut treats no
            // stored activity as activity at time zero.
            return this.store.getLong(this.key, 0L);
        }

        public void set(long value) {
            this.store.edit().putLong(this.key, value).apply();
        }
    }

    public static final class StringPref {
        public final SharedPreferences store;
        public final String key;

        public StringPref(SharedPreferences store, String key) {
            this.store = store;
            this.key = key;
        }

        public String read() {
            // Returns null when the key was never stored; this wrapper has no setter.
            return this.store.getString(this.key, null);
        }
    }
}
