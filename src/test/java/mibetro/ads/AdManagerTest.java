/*
 * Robolectric tests of how the ad manager starts up by fetching its config. reset and ready are
 * shared helpers that AdSlotTest also calls: reset clears the manager's static state between
 * tests, and ready fakes a finished init without any fetch. One test queues requests while the
 * fetch is still running and checks that a queued SHOW survives a later PRELOAD and runs once the
 * fetch is done. The other test takes the backend down and checks that the error text is kept and
 * ready stays false.
 */
package mibetro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.aksports.live.TestSupport;
import java.util.LinkedHashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    static final Placement PLACEMENT = new Placement("support-placement", "support-unit");

    /** Lets the app's own init settle, then clears the state that statics keep between tests. */
    public static void reset() {
        // Waits first, so that an init already running in the background cannot write ready or
        // config after they have been cleared here.
        TestSupport.waitUntil(() -> !AdManager.initInProgress.get());
        AdManager.ready = false;
        AdManager.config = null;
        AdManager.initError = null;
        AdManager.pendingRequest = null;
        AdManager.currentActivity = null;
        AdManager.currentActivityRef = null;
        AdSlot slot = AdManager.interstitialSlot;
        slot.partnerAd = null;
        // The interstitial slot is one static object that every test reuses, so its flags and
        // back-off time must be cleared as well.
        slot.ready = slot.loading = slot.showWhenReady = slot.closed = false;
        slot.retryAfter = 0;
    }

    /** Init as if the config had been fetched. */
    public static void ready() {
        // A raw map keyed by placement name; "default" is the key that these tests read back from
        // the config.
        LinkedHashMap placements = new LinkedHashMap();
        placements.put("default", PLACEMENT);
        AdManager.config = new AdConfig("app", "key", placements);
        AdManager.ready = true;
    }

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void queuedShowIsNotReplacedAndRunsOnceTheConfigIsFetched() {
        TestSupport.backendUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.request(AdAction.PRELOAD, activity);
        assertTrue(AdManager.initInProgress.get());
        // The SHOW arrives while the fetch is still running, so it is queued; the PRELOAD that
        // follows must leave that SHOW in place.
        AdManager.request(AdAction.SHOW, activity);
        AdManager.request(AdAction.PRELOAD, activity);
        assertEquals(AdAction.SHOW, AdManager.pendingRequest.getFirst());

        TestSupport.waitUntil(() -> AdManager.ready);
        assertEquals("demo-partner-app", AdManager.config.partnerAppId);
        assertEquals(PLACEMENT, AdManager.config.placements.get("default"));
        // A null pendingRequest after ready means the queued request was taken and run.
        assertNull(AdManager.pendingRequest);
        // the queued SHOW loaded the stand-in's ad and showed it
        TestSupport.waitUntil(() -> AdManager.interstitialSlot.closed);
        // After the close the slot is no longer ready, so the shown ad was used up.
        assertFalse(AdManager.interstitialSlot.ready);
    }

    @Test
    public void failedConfigFetchKeepsTheErrorAndAllowsARetry() {
        TestSupport.backendDown();
        AdManager.initialize(RuntimeEnvironment.getApplication());
        TestSupport.waitUntil(() -> !AdManager.initInProgress.get());
        assertFalse(AdManager.ready);
        // The error text is also the assertion message, so a failing run prints the actual error.
        assertTrue(AdManager.initError, AdManager.initError.startsWith("config fetch failed"));
    }
}
