/*
 * Checks SupportActivity's interstitial-ad flow, with AdManager's static state reset and a fresh
 * activity built before each test. Tests drive the activity through its buttons and change
 * AdManager state or the app's manifest metadata directly. They advance the main looper to fire
 * timeouts and posted callbacks, then read the status text, the stored preferences and the started
 * activities.
 */
package app.aksports.live.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import app.aksports.live.R;
import app.aksports.live.TestSupport;
import c6.AppUtils;
import java.time.Duration;
import mibetro.ads.AdAction;
import mibetro.ads.AdManager;
import mibetro.ads.AdManagerTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {
    SupportActivity activity;

    @Before
    public void setUp() {
        // AdManager keeps static state, so it is cleared before the activity is built; otherwise
        // one test's loaded or failed ad would carry into the next.
        AdManagerTest.reset();
        activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
    }

    /**
     * Reads the status line, where ad failures are reported.
     */
    String status() {
        return ((TextView) activity.findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void startSupportShowsTheAdAndCompletes() {
        TestSupport.backendUp();
        // A failure count of 3 is seeded so the test can see it reset to 0 on success.
        AppUtils.prefs(activity).edit().putInt("failures", 3).apply();
        // Picking the second option deselects the first.
        activity.findViewById(R.id.second_option).performClick();
        assertTrue(activity.binding.secondOption.isSelected());
        assertFalse(activity.binding.firstOption.isSelected());

        activity.findViewById(R.id.start_button).performClick();
        // Start shows the ad and, once it completes, finishes the activity; the test waits for
        // that to happen.
        TestSupport.waitUntil(activity::isFinishing);
        assertTrue(activity.interstitialShown);
        // A null timeout after success shows that the pending timeout was cleared.
        assertNull(activity.interstitialTimeout);
        SharedPreferences prefs = AppUtils.prefs(activity);
        // Success stores a support time, marks the ad as clicked, resets the failures, shows the
        // thank-you toast and opens MainActivity.
        assertTrue(prefs.getLong("support_time_ms", 0) > 0);
        assertTrue(prefs.getBoolean("support_ad_clicked", false));
        assertEquals(0, prefs.getInt("failures", -1));
        assertEquals("Thank you for support.", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAdThatNeverArrivesTimesOutAfterTenSeconds() {
        // a config fetch that is still running keeps the request queued
        AdManager.initInProgress.set(true);
        activity.findViewById(R.id.start_button).performClick();
        // At nine seconds the request is still waiting. The tenth second fires the timeout, which
        // reports the loading timeout and enables the start button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(activity.waitingForInterstitial);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdManager.initInProgress.set(false);
        assertFalse(activity.waitingForInterstitial);
        assertEquals(activity.getString(R.string.support_failed, "Loading timeout"), status());
        assertTrue(activity.binding.startButton.isEnabled());
    }

    @Test
    public void aMissingAppIdReachesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Removing the app id from the package metadata makes the ad setup fail on start. The
        // error text reaches the status line, and nothing is left waiting.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("com.mibetro.ads.APP_ID");
        activity.findViewById(R.id.start_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(status(), status().contains("missing com.mibetro.ads.APP_ID"));
        assertFalse(activity.waitingForInterstitial);
    }

    @Test
    public void onlyAFailedShowReachesTheScreen() {
        AdManagerTest.ready();
        // A failed load during preload leaves the status empty, while a failed show writes the
        // support_failed message with its reason.
        AdManager.request(AdAction.PRELOAD, activity);
        AdManager.interstitialSlot.onLoadFailed("no fill");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", status());
        AdManager.interstitialSlot.onShowFailed("expired");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.support_failed, "interstitial: expired"), status());
    }

    @Test
    public void closeShowsALoadedAdOnTheWayOut() {
        // With no ad loaded, close just finishes, and no partner ad exists.
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
        assertNull(AdManager.interstitialSlot.partnerAd);

        // A second activity is built, the manager is made ready and an ad is preloaded. Closing
        // then finishes the activity, and after idling the slot reports that it was closed.
        activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        AdManagerTest.ready();
        AdManager.request(AdAction.PRELOAD, activity);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.interstitialSlot.closed);
    }
}
