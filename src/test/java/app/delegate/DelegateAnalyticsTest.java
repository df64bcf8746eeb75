/*
 * Checks, under Robolectric, how a Delegate wrapping either a SessionTracker or an EventBridge
 * drives one AnalyticsService. It covers session starts with their pending flag and events,
 * timeout-based restarts from activity ticks, the foreground check, and how dispatched messages
 * are routed to log writers. Assertions read the service's prefs, event logger and log writers
 * directly. Tests stay independent only because JUnit builds a fresh instance, and so a fresh
 * service, for each test method.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsConfig;
import analytics.AnalyticsLog;
import analytics.AnalyticsService;
import analytics.EventBridge;
import analytics.EventLogger;
import analytics.LogWriter;
import analytics.SessionTracker;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;
import android.os.SystemClock;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelegateAnalyticsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AnalyticsService service = new AnalyticsService(context, new AnalyticsConfig());
    /**
     * The tracker is built on the same service the assertions inspect, so whatever it stores in
     * prefs or logs through eventLogger is visible here.
     */
    private final Delegate tracker = new Delegate(new SessionTracker(service));

    /**
     * Maps the recorded events to their names in recording order, so ordering can be checked as a
     * plain list comparison.
     */
    private List<String> eventNames() {
        return service.eventLogger.events.stream().map(event -> event.name).toList();
    }

    @Test
    public void startSessionStoresIdInSecondsAndLogsStart() {
        // Marks a session as pending so the test can see the start clear it.
        service.prefs.startNewSession.set(true);
        // The first argument is wall time in milliseconds and the second the elapsed time.
        // 5_000_999 ms truncates to 5000 seconds, the id the assertions expect, and 42 must come
        // back unchanged as the event's elapsedMillis.
        tracker.startSession(5_000_999L, 42L);

        assertEquals(5000L, service.prefs.sessionId.get());
        assertFalse(service.prefs.startNewSession.get());
        assertEquals(5000L, service.eventLogger.userProperties.get("_sid"));
        assertEquals(List.of("_s"), eventNames());
        EventLogger.Event start = service.eventLogger.events.get(0);
        assertEquals(5000L, start.params.getLong("_sid"));
        assertEquals(42L, start.elapsedMillis);
    }

    @Test
    public void storedReferrerAddsReferrerEvent() {
        // Writes the referrer straight into the backing SharedPreferences under the preference's
        // own key, as if left there by an earlier run.
        service.prefs.referrer.store.edit().putString(service.prefs.referrer.key, "tv").apply();
        tracker.startSession(7_000L, 0L);
        // A stored referrer adds a second event right after the session start, carrying the stored
        // value.
        assertEquals(List.of("_s", "_ssr"), eventNames());
        assertEquals("tv", service.eventLogger.events.get(1).params.getString("_ffr"));
    }

    @Test
    public void disabledServiceLeavesSessionPending() {
        // With the service disabled the start is expected to do nothing: the pending flag survives
        // and no event is logged.
        service.enabled = false;
        service.prefs.startNewSession.set(true);
        tracker.startSession(7_000L, 0L);
        assertTrue(service.prefs.startNewSession.get() && service.eventLogger.events.isEmpty());
    }

    @Test
    public void ticksStartSessionOnlyAfterTimeout() {
        long start = 100_000_000L;
        tracker.onActivityTick(start, 1L);
        // Twenty minutes after the first tick falls inside the timeout, so neither the id nor the
        // event list changes.
        tracker.onActivityTick(start + 20 * 60_000L, 2L);
        assertEquals(start / 1000, service.prefs.sessionId.get());
        assertEquals(List.of("_s"), eventNames());

        // 31 min after the last tick.
        long later = start + 51 * 60_000L;
        // This tick starts a new session with id 103_060_000 / 1000 = 103060. The list still holds
        // one event, and its elapsedMillis of 3 shows it is the newer start, not the first.
        tracker.onActivityTick(later, 3L);
        assertEquals(later / 1000, service.prefs.sessionId.get());
        assertEquals(1, service.eventLogger.events.size());
        assertEquals(3L, service.eventLogger.events.get(0).elapsedMillis);
    }

    @Test
    public void foregroundCheckStartsTimedOutSessionOnlyInForeground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // A single process entry carrying this process's pid is registered with the shadow
        // ActivityManager, so the foreground check reads the importance set here.
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        // While the process is only cached, the pending flag reads true afterwards and nothing is
        // logged.
        tracker.checkForegroundSession();
        assertTrue(service.prefs.startNewSession.get());
        assertTrue(service.eventLogger.events.isEmpty());

        // The test relies on the shadow seeing this change through the same object passed to
        // setProcesses.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        tracker.checkForegroundSession();
        assertFalse(service.prefs.startNewSession.get());
        // The foreground path takes the current wall clock, so the id is compared in seconds with
        // a tolerance of 5.
        assertEquals(System.currentTimeMillis() / 1000, service.prefs.sessionId.get(), 5);
        assertEquals("Detected application was in foreground", service.log.debug.lines.get(0));
        assertEquals(List.of("_s"), eventNames());
        // The exact match relies on SystemClock not advancing between the check and this line.
        assertEquals(SystemClock.elapsedRealtime(), service.eventLogger.events.get(0).elapsedMillis);
    }

    @Test
    public void dispatchEventRoutesLevelsAndArgCounts() {
        // An EventBridge-backed Delegate routes each message by its level and two flags to one of
        // the service log's writers.
        Delegate bridge = new Delegate(new EventBridge(service));
        AnalyticsLog log = service.log;
        // Each row holds the level, the first flag, the second flag and the expected writer. Level
        // 2 reaches error, internalError or serviceError depending on the flags, level 5 likewise
        // reaches the warning writers, and the unlisted level 9 falls back to info.
        Object[][] routes = {
            {1, false, false, log.verbose}, {2, false, false, log.error}, {2, false, true, log.internalError},
            {2, true, true, log.serviceError}, {3, false, false, log.info}, {4, false, false, log.debug},
            {5, false, false, log.warning}, {5, false, true, log.internalWarning}, {5, true, true, log.serviceWarning},
            {9, false, false, log.info},
        };
        for (Object[] route : routes) {
            LogWriter writer = (LogWriter) route[3];
            // Cleared first because some rows share a writer (info serves levels 3 and 9), so
            // earlier lines would break the exact comparison.
            writer.lines.clear();
            bridge.dispatchEvent((Integer) route[0], "m", List.of(), (Boolean) route[1], (Boolean) route[2]);
            assertEquals("level " + route[0], List.of("m"), writer.lines);
        }

        log.info.lines.clear();
        // Up to three arguments are appended after a colon and joined by commas; four arguments
        // are expected to be dropped entirely, leaving the bare message.
        bridge.dispatchEvent(3, "m", List.of("a"), false, false);
        bridge.dispatchEvent(3, "m", List.of("a", "b"), false, false);
        bridge.dispatchEvent(3, "m", List.of("a", "b", "c"), false, false);
        bridge.dispatchEvent(3, "m", List.of("a", "b", "c", "d"), false, false);
        assertEquals(List.of("m: a", "m: a, b", "m: a, b, c", "m"), log.info.lines);
    }
}
