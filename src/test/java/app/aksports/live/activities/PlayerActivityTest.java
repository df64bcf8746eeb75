/*
 * Drives PlayerActivity under Robolectric against a local test backend that is started before each
 * test and stopped after it. Each test opens the activity with a channel id and name in the
 * intent. It then fires the click and delayed-action objects by integer action code, as a tap or a
 * timer would, and reads the activity's fields. Results fed by the network are awaited with
 * TestSupport.waitUntil before they are asserted. Every test builds its own activity, so state
 * carries only across the steps of one test.
 */
package app.aksports.live.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import app.aksports.live.TestSupport;
import app.aksports.live.app.ProApplication;

import java.time.Duration;

import o5.PlayerCallbacks;
import o5.PlayerClickListener;
import o5.PlayerDelayedAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Set by open so that click and run can reach the activity built by the current test; it is
     * null until open is called.
     */
    private PlayerActivity activity;

    @Before
    public void setUp() {
        TestSupport.backendUp();
    }

    @After
    public void tearDown() {
        TestSupport.backendDown();
    }

    /**
     * Builds the activity through create, start and resume with the two extras the player reads.
     * Every test calls this first, because click and run use the field it sets.
     */
    private PlayerActivity open(String channelId) {
        Intent intent = new Intent().putExtra("channel_id", channelId).putExtra("channel_name", "Sports One");
        activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        return activity;
    }

    /**
     * Calls the listener directly with a null view, so the action code alone picks the behaviour;
     * it must only be used after open.
     */
    private void click(int action) {
        new PlayerClickListener(activity, action).onClick(null);
    }

    /**
     * Runs the action at once instead of waiting for it to be posted, so its effect can be checked
     * in the same step.
     */
    private void run(int action) {
        new PlayerDelayedAction(activity, action).run();
    }

    @Test
    public void channelPlaysItsFirstStreamAndListsTheOthers() {
        open("ch-1");
        // Playback starts asynchronously once the stream list arrives, so the test polls instead
        // of asserting at once.
        TestSupport.waitUntil(() -> activity.player.isPlaying());
        assertEquals("http://127.0.0.1:8089/media/ch-1.m3u8", activity.streamUrl);
        // The backend lists two streams for this channel; the first one is played and both appear
        // in the adapter.
        assertEquals(2, activity.channelAdapter.getCount());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // The first column of the first track entry holds the size of the variant being played.
        assertEquals("640x360", activity.player.tracks.get(0)[0]);
        // the update info: status forced to "no", app_versions from the backend
        TestSupport.waitUntil(() -> activity.appVersions != null);
        assertEquals("no", activity.updateInfo.status);
        assertEquals("7,8", activity.appVersions);

        // a tapped row plays that stream
        activity.channelList.getAdapter().getView(1, null, activity.channelList).performClick();
        // Row 1 is the second stream, so the index becomes 1 and the title switches to that
        // stream's title.
        assertEquals(1, activity.streamIndex);
        assertEquals("Sports One (backup)", activity.controls.titleText.getText().toString());
        // The switch restarts playback, so playing has to be awaited again.
        TestSupport.waitUntil(() -> activity.player.isPlaying());

        // tracks dialog (6): a pick plays that variant
        click(6);
        // Idling the main looper lets the dialog that the click posted actually show before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(1);
        // Picking item 1 stops the player, and it plays again only once the chosen variant loads,
        // so the false check must come before the wait.
        assertFalse(activity.player.isPlaying());
        TestSupport.waitUntil(() -> activity.player.isPlaying());
    }

    @Test
    public void http404IsRetriedThreeTimesThenFails() {
        open("ch-broken");
        // Waits for the failure flag rather than a fixed time, because the retries run
        // asynchronously.
        TestSupport.waitUntil(() -> activity.playbackFailed);
        // Exactly three retries are expected before the failure is reported.
        assertEquals(3, activity.retryCount);
        // After the failure the activity stays paused and flagged for reload, which is what makes
        // the next play press start over.
        assertTrue(activity.paused && activity.needsReload);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // play (2) now reloads the stream
        click(2);
        // Play on a failed stream clears both flags and resets the retry counter to 0, and the
        // spinner returns while the stream reloads.
        assertFalse(activity.needsReload || activity.playbackFailed);
        assertEquals(0, activity.retryCount);
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void callbacks() {
        open("ch-4");
        // Callback type 2 handles the stream list; calling onResponse directly feeds it fixed
        // bodies without the network.
        PlayerCallbacks streams = new PlayerCallbacks(activity, 2);
        // After a failed response the title text reads "pro".
        streams.onResponse("down", false);
        assertEquals("pro", activity.controls.titleText.getText().toString());
        // A successful list plays the entry at streamIndex, which is still 0 here, so the URL
        // becomes "u".
        streams.onResponse("[{\"url\":\"u\",\"title\":\"A\"},{\"url\":\"v\",\"title\":\"B\"}]", true);
        assertEquals("u", activity.streamUrl);
        // With streamIndex set to 1, reloading the same list picks "v" and records 1 as the index
        // to restore.
        activity.streamIndex = 1;
        activity.onStreamsLoaded("[{\"url\":\"u\",\"title\":\"A\"},{\"url\":\"v\",\"title\":\"B\"}]", true);
        assertEquals("v", activity.streamUrl);
        assertEquals(1, activity.restoreIndex);
        // Type 0 handles update info. A success without app_versions leaves appVersions at "5,6",
        // and an empty array, malformed JSON or a failed response that carries a value all leave
        // it unchanged.
        PlayerCallbacks update = new PlayerCallbacks(activity, 0);
        update.onResponse("[{\"status\":\"yes\"}]", true);
        assertEquals("5,6", activity.appVersions);
        update.onResponse("[]", true);
        update.onResponse("{bad", true);
        assertEquals("5,6", activity.appVersions);
        update.onResponse("[{\"app_versions\":\"9\"}]", false);
        assertEquals("5,6", activity.appVersions);
        // Type 1's openHome finishes the player and starts MainActivity.
        new PlayerCallbacks(activity, 1).openHome();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void controls() {
        open("ch-2");
        TestSupport.waitUntil(() -> activity.player.isPlaying());
        // Action 2 toggles pause, so a second press plays again.
        click(2);
        assertTrue(activity.paused);
        click(2);
        assertFalse(activity.paused);

        // Action 3 locks gestures and swaps the top bar for the unlock button; action 4 undoes
        // both.
        click(3);
        assertTrue(activity.gestureHandler.locked);
        assertEquals(View.GONE, activity.controls.topBarLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.controls.unlockButton.getVisibility());
        click(4);
        assertFalse(activity.gestureHandler.locked);
        assertEquals(View.VISIBLE, activity.controls.bottomLayout.getVisibility());
        assertEquals(View.GONE, activity.controls.unlockButton.getVisibility());

        // Each press of action 5 changes the resize mode, and three presses visit 3, 4 and 0 in
        // that order.
        for (int mode : new int[] {3, 4, 0}) {
            click(5);
            assertEquals(mode, activity.playerView.getResizeMode());
        }

        // Action 7 mutes by saving the current volume of 1 and setting the player to 0; a second
        // press restores the saved value.
        click(7);
        assertEquals(0f, activity.player.volume, 0f);
        assertEquals(1f, activity.savedVolume, 0f);
        click(7);
        assertEquals(1f, activity.player.volume, 0f);

        click(8);
        assertNotNull(ShadowDialog.getLatestDialog());
        // Set explicitly so that actions 9 and 10 have known URLs to open and to share.
        activity.config.websiteUrl = "http://127.0.0.1:8089/site/index.html";
        ProApplication.instance.shareLink = "http://127.0.0.1:8089/app";
        click(9);
        // Action 9 opens a view intent. Action 10 starts a chooser whose wrapped send intent
        // carries text that ends with the share link.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        click(10);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith(ProApplication.instance.shareLink));

        // Action 1 opens the side panel, back closes it instead of leaving, and action 0 then
        // finishes the activity.
        click(1);
        assertTrue(activity.views.sidePanel.isOpen());
        activity.onBackPressed();
        assertFalse(activity.views.sidePanel.isOpen());
        click(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void delayedActionsAndFocus() {
        open("ch-1");
        TestSupport.waitUntil(() -> activity.player.isPlaying());
        // One second after playback starts, the loading view is gone and the play animation shows;
        // five more seconds hide the controls by themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.views.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.views.playAnimation.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.controlsVisible);
        assertEquals(View.GONE, activity.views.controlsView.getVisibility());
        // a tap on the player shows the controls
        activity.playerView.performClick();
        assertTrue(activity.controlsVisible);

        // focus in the open list is kept (PlayerFocusListener) and restored when it opens again (1)
        activity.toggleChannelList();
        View row = activity.channelAdapter.getView(0, null, activity.channelList);
        // The row is attached to the side panel by hand so that it can really take focus.
        activity.views.sidePanel.addView(row, 0);
        row.setFocusableInTouchMode(true);
        row.requestFocus();
        // The focus listener records the focused row as lastFocusedView.
        assertEquals(row, activity.lastFocusedView);
        activity.toggleChannelList();
        // Moving focus to the close button while the list is shut must not replace the remembered
        // row, so reopening the list returns focus to it once the looper runs.
        activity.showControls();
        activity.controls.closeButton.setFocusableInTouchMode(true);
        activity.controls.closeButton.requestFocus();
        activity.toggleChannelList();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row.isFocused());
        // Delayed action 2 selects the adapter's selected index in the list, 1 here, and action 3
        // moves the selection back to position 0.
        activity.channelAdapter.selectedIndex = 1;
        run(2);
        assertEquals(1, activity.channelList.getSelectedItemPosition());
        run(3);
        assertEquals(0, activity.channelList.getSelectedItemPosition());

        // fullscreen (5) is applied on resume and after the fullscreen button
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // After the fullscreen button is pressed and the looper idles, the fullscreen flag is
        // cleared.
        activity.controls.fullscreenButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
