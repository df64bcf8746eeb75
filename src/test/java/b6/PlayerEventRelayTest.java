/*
 * Checks PlayerEventRelay forwarding player callbacks to a PlayerFragment (built with 0) or a
 * PlayerActivity (built with 1). Each test starts a local backend before and stops it after. The
 * host's retryCount, skipRetry and playbackFailed fields hold the retry state the relay updates. A
 * ready state clears retries, code 1002 restarts without counting, a missing stream fails after
 * three retries, and with skipRetry a 2004 fails at once.
 */
package b6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.media3.common.PlaybackException;

import app.aksports.live.TestSupport;
import app.aksports.live.activities.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventRelayTest {
    @Before
    public void setUp() {
        TestSupport.backendUp();
    }

    @After
    public void tearDown() {
        TestSupport.backendDown();
    }

    private PlayerFragment host(String url) {
        // A plain activity hosts the fragment in its content view; commitNow attaches it
        // synchronously so its binding exists on return.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerFragment fragment = PlayerFragment.newInstance(url);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void fragmentPlaysItsStream() {
        PlayerFragment fragment = host("http://127.0.0.1:8089/media/live.m3u8");
        // The progress bar shows until the player reports playing, then hides.
        assertEquals(View.VISIBLE, fragment.binding.progressBar.getVisibility());
        TestSupport.waitUntil(() -> fragment.player.isPlaying());
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
    }

    @Test
    public void fragment404IsRetriedThreeTimesThenFails() {
        PlayerFragment fragment = host("http://127.0.0.1:8089/media/missing.m3u8");
        // Polls until the fragment gives up; retryCount then reads 3.
        TestSupport.waitUntil(() -> fragment.playbackFailed);
        assertEquals(3, fragment.retryCount);
        assertEquals(View.VISIBLE, fragment.binding.errorText.getVisibility());
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
    }

    @Test
    public void fragmentStateAndCodes() {
        PlayerFragment fragment = host("http://127.0.0.1:8089/media/live.m3u8");
        PlayerEventRelay relay = new PlayerEventRelay(0, fragment);
        fragment.retryCount = 2;
        fragment.skipRetry = true;
        // State 3, STATE_READY in media3, resets both retryCount and skipRetry.
        relay.onPlaybackStateChanged(3);
        assertEquals(0, fragment.retryCount);
        assertFalse(fragment.skipRetry);
        // 1002 restarts without counting, even with skipRetry
        fragment.skipRetry = true;
        relay.onPlayerError(new PlaybackException("behind live window", 1002));
        assertEquals(0, fragment.retryCount);
        assertFalse(fragment.playbackFailed);
        // skipRetry turns a 2004 into a failure
        relay.onPlayerError(new PlaybackException("404", 2004));
        assertTrue(fragment.playbackFailed);
        // no view: states only reset the retries
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        fragment.retryCount = 1;
        relay.onPlaybackStateChanged(3);
        assertEquals(0, fragment.retryCount);
    }

    @Test
    public void activityCodes() {
        // The activity gets a channel_id extra and is set up fully before the relay is attached.
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("channel_id", "ch-4")).setup().get();
        TestSupport.waitUntil(() -> activity.player.isPlaying());
        PlayerEventRelay relay = new PlayerEventRelay(1, activity);
        relay.onPlayerError(new PlaybackException("behind live window", 1002));
        // A 1002 error restarts playback, and the progress bar shows until the player plays again.
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        TestSupport.waitUntil(() -> activity.player.isPlaying());
        assertFalse(activity.playbackFailed);
        // Code 2001 fails playback on the activity, and retryCount reads 0 afterwards.
        relay.onPlayerError(new PlaybackException("no connection", 2001));
        assertTrue(activity.playbackFailed);
        assertEquals(0, activity.retryCount);
    }
}
