/*
 * Robolectric TV tests of the playback controller. Opening a channel must show the error view when
 * the stream fails or the channel has no stream list, and a stream that has ended must play again.
 * error opens a channel and returns its error view. The second test feeds player states by hand
 * through a PlayerEventRelay.
 */
package v5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.aksports.live.R;
import app.aksports.live.TestSupport;
import app.aksports.live.activities.TvActivity;

import b6.PlayerEventRelay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class PlaybackControllerTest {
    private TvActivity tv;

    @Before
    public void setUp() {
        TestSupport.backendUp();
        tv = Robolectric.buildActivity(TvActivity.class).setup().get();
    }

    private View error(String channelId) {
        tv.openChannel(channelId, "Channel");
        return tv.playbackController.getView().findViewById(R.id.tv_playback_error);
    }

    @Test
    public void aStreamThatFailsOrIsMissingShowsTheError() {
        // The stream answers 404: the player reports error 2004.
        View broken = error("ch-broken");
        TestSupport.waitUntil(() -> broken.getVisibility() == View.VISIBLE);
        // No stream list for the channel.
        View missing = error("ch-none");
        // The error for a missing stream list is not shown at once; it appears later, so the test
        // waits for it.
        assertEquals(View.GONE, missing.getVisibility());
        TestSupport.waitUntil(() -> missing.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEndedStreamStartsAgainFromTheStart() {
        tv.openChannel("ch-1", "Sports One");
        PlaybackController controller = tv.playbackController;
        TestSupport.waitUntil(() -> controller.player.isPlaying());
        controller.player.pause();
        // States are fed by hand: ready (3) leaves the paused player paused, while ended (4) must
        // start it playing again.
        PlayerEventRelay relay = new PlayerEventRelay(2, controller);
        relay.onPlaybackStateChanged(3);
        assertEquals(false, controller.player.isPlaying());
        relay.onPlaybackStateChanged(4);
        assertTrue(controller.player.isPlaying());
    }
}
