/*
 * Robolectric tests of the ad slots, driven by calling the partner listeners directly. They check
 * that a failed load backs off before the next load, that a close is logged once, that a reward
 * needs a completed view, and that a partner ad activity is closed after ten seconds on a TV but
 * left open on a phone. Each test starts from AdManagerTest's reset and ready, so the manager has
 * a config without fetching one. count filters Robolectric's captured log lines to find how often
 * a message appeared.
 */
package mibetro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.aksports.live.TestSupport;
import app.aksports.live.activities.SupportActivity;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import java.time.Duration;
import listeners.InterstitialListener;
import listeners.RewardListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {
    /**
     * The static interstitial slot, which is the same object that AdManagerTest.reset clears.
     */
    final AdSlot slot = AdManager.interstitialSlot;

    @Before
    public void setUp() {
        AdManagerTest.reset();
        AdManagerTest.ready();
    }

    static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    @Test
    public void loadFailureBacksOffForThirtySeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.request(AdAction.PRELOAD, activity);
        // Runs the work posted to the main looper, so the load finishes and the slot becomes
        // ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.ready);

        ((InterstitialListener) slot.partnerAd.handler.listener).onLoadFailed("no fill");
        assertFalse(slot.ready);
        // During the back-off, neither the default preload nor a new PRELOAD may start a load, so
        // loading stays false.
        AdManager.preloadDefaultInterstitial();
        AdManager.request(AdAction.PRELOAD, activity);
        assertFalse(slot.loading);
        // Moving the looper clock forward 30 s ends the back-off, after which a PRELOAD starts
        // loading again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AdManager.request(AdAction.PRELOAD, activity);
        assertTrue(slot.loading);
    }

    @Test
    public void closeIsHandledOnceAndTheRewardNeedsACompleteView() {
        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        AdManager.request(AdAction.SHOW, host);
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialListener listener = (InterstitialListener) slot.partnerAd.handler.listener;
        listener.onClosed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("MibeTroAds", "closed via"));

        // A rewarded slot built directly, outside the manager; its listener comes from the partner
        // ad the slot makes for the host.
        AdSlot rewarded = new AdSlot(AdType.REWARDED, new AdFailureReporter(), new PartnerBindFunction(3, RewardedBinder.INSTANCE, RewardedBinder.class, "bind", "", 0, 1));
        RewardListener rewards = (RewardListener) rewarded.obtainPartnerAd(host, AdManagerTest.PLACEMENT).handler.listener;
        // The first view closes with false and the second with true; exactly one reward line is
        // expected, so only the true close pays out.
        rewards.onShown();
        rewards.onClosed(false);
        rewards.onShown();
        rewards.onClosed(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("SupportActivity", "Reward earned"));
    }

    @Test
    public void partnerActivityOnATvIsClosedAfterTenSecondsOnce() {
        // Marks the device as a TV through the leanback feature before the lifecycle tracker is
        // registered.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.leanback", true);
        assertFalse(stillOpenAfterTenSeconds());
        // The message appears once, even though the helper resumes the activity twice.
        assertEquals(1, count("MibeTroAds", "closing it in 10s"));
    }

    @Test
    public void partnerActivityOnAPhoneStays() {
        TestSupport.phone();
        assertTrue(stillOpenAfterTenSeconds());
    }

    /** Resumes a partner ad activity twice with the tracker registered; true if it is open 10 s later. */
    boolean stillOpenAfterTenSeconds() {
        // Clearing the flag makes initialize register the lifecycle tracker again on this test's
        // application.
        AdManager.lifecycleRegistered = false;
        AdManager.initialize(RuntimeEnvironment.getApplication());
        ActivityController<MBRewardVideoActivity> ad = Robolectric.buildActivity(MBRewardVideoActivity.class).setup();
        // setup already resumed the activity once; pause and then resume give the second resume.
        ad.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // The activity must still be open at 9 s, so a close that comes too early fails here.
        assertFalse(ad.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return !ad.get().isFinishing();
    }
}
