/*
 * Plays one channel's streams. onCreate builds the views, the player and their listeners, then
 * asks the API for the update info and for the channel's stream list. The stream response goes
 * through onStreamsLoaded into ChannelAdapter, whose select() passes the chosen stream to its
 * PlayerCallbacks listener. An empty or unreadable list shows the controls with an error and marks
 * the stream for reload. Delayed actions on one main-thread handler hide the controls, apply
 * fullscreen and move focus, and onDestroy clears them all before releasing the player.
 */
package app.aksports.live.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.ui.PlayerView;

import app.aksports.live.R;
import app.aksports.live.app.AppConfig;
import app.aksports.live.app.ProApplication;
import app.aksports.live.net.Api;
import app.ui.binding.ChannelList;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.PlayerViews;

import b6.PlayerEventRelay;

import c6.UpdateInfo;

import androidx.media3.exoplayer.ExoPlayerImpl;

import o5.BackPressCallback;
import o5.PlayerCallbacks;
import o5.PlayerClickListener;
import o5.PlayerDelayedAction;
import o5.PlayerFocusListener;

import org.json.JSONArray;
import org.json.JSONException;

import t5.TrackDialog;

/**
 * Plays the streams of one channel (extras "channel_id" and "channel_name"), with its controls and
 * a side list of the channel's streams.
 */
public class PlayerActivity extends AppCompatActivity {
    public PlayerViews views;
    public PlayerViews binding;
    public PlayerControlsBinding controls;
    public PlayerView playerView;
    public ChannelList channelList;
    public ChannelAdapter channelAdapter;
    public final GestureHandler gestureHandler = new GestureHandler(this);
    public View lastFocusedView;
    /**
     * Index of the stream chosen by the last load, used when restore is requested.
     */
    public int restoreIndex;
    public ExoPlayerImpl player;
    public TrackDialog trackDialog;
    public AppConfig config;
    public UpdateInfo updateInfo;
    public String appVersions;

    public String streamUrl;
    public String streamTitle;
    public String streamInfo;
    public String streamExtra;
    public int streamIndex;
    public boolean streamFlag;

    public boolean paused;
    public boolean needsReload;
    public boolean muted;
    public float savedVolume;
    public boolean controlsVisible = true;
    public boolean fullscreen = true;
    public boolean skipRetry;
    public int retryCount;
    public boolean playbackFailed;

    /**
     * All delayed work goes through this one handler, so onDestroy can drop it with a single call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so showControls can cancel the pending hide before posting it
     * again.
     */
    private final PlayerDelayedAction hideTask = new PlayerDelayedAction(this, 4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ProApplication.instance.config != null ? ProApplication.instance.config : new AppConfig();
        setContentView(R.layout.activity_player);
        // views and binding refer to the same PlayerViews instance.
        views = binding = new PlayerViews(this);
        controls = PlayerControlsBinding.bind(views.controlsView);
        playerView = views.playerView;
        channelList = views.channelList;
        channelAdapter = new ChannelAdapter(new PlayerCallbacks(this, 1));
        channelList.setAdapter(channelAdapter);
        controls.titleText.setText(getIntent().getStringExtra("channel_name"));

        player = new ExoPlayerImpl(this);
        player.addListener(new PlayerEventRelay(1, this));
        playerView.setPlayer(player);

        playerView.setOnClickListener(gestureHandler);
        controls.closeButton.setOnClickListener(new PlayerClickListener(this, 0));
        findViewById(R.id.player_channels_btn).setOnClickListener(new PlayerClickListener(this, 1));
        controls.playPauseButton.setOnClickListener(new PlayerClickListener(this, 2));
        controls.lockButton.setOnClickListener(new PlayerClickListener(this, 3));
        controls.unlockButton.setOnClickListener(new PlayerClickListener(this, 4));
        controls.adjustButton.setOnClickListener(new PlayerClickListener(this, 5));
        controls.settingsButton.setOnClickListener(new PlayerClickListener(this, 6));
        controls.volumeButton.setOnClickListener(new PlayerClickListener(this, 7));
        findViewById(R.id.player_options_btn).setOnClickListener(new PlayerClickListener(this, 8));
        controls.fullscreenButton.setOnClickListener(view -> {
            fullscreen = !fullscreen;
            // The flag flips first; the posted action runs after the click returns, and onResume
            // posts the same action.
            handler.post(new PlayerDelayedAction(this, 5));
        });
        views.sidePanel.getViewTreeObserver().addOnGlobalFocusChangeListener(new PlayerFocusListener(this));
        addBackCallback(new BackPressCallback(this, 1));

        Api.get("update", new PlayerCallbacks(this, 0));
        Api.get("streams/" + getIntent().getStringExtra("channel_id"), new PlayerCallbacks(this, 1));
        showControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(new PlayerDelayedAction(this, 5));
    }

    @Override
    protected void onDestroy() {
        // Pending actions are dropped before the player is released, so none of them runs against
        // a released player.
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    /**
     * Fills the stream list and plays the first stream, or with restore the one picked before.
     */
    public void onStreamsLoaded(String response, boolean restore) {
        // The list is emptied first, so a reload replaces the streams instead of adding to them.
        channelAdapter.streams.clear();
        try {
            JSONArray streams = new JSONArray(response);
            for (int i = 0; i < streams.length(); i++) {
                channelAdapter.streams.add(streams.getJSONObject(i));
            }
        } catch (JSONException e) {
            // A parse error partway through discards the rows already added, so a partial list
            // never shows.
            channelAdapter.streams.clear();
        }
        if (channelAdapter.streams.isEmpty()) {
            handlePlaybackFailure();
            return;
        }
        // With restore, the old index is clamped to the new list: index 5 with 3 streams becomes
        // 2. Without restore, the first stream plays.
        restoreIndex = restore ? Math.min(streamIndex, channelAdapter.streams.size() - 1) : 0;
        // byUser is false to mark this as the automatic pick rather than a tap.
        channelAdapter.select(restoreIndex, false);
        handler.post(new PlayerDelayedAction(this, 3));
    }

    /**
     * Plays url; the callers pass no tag.
     */
    public void playStream(String url, String title, String info, String extra, Object tag) {
        controls.titleText.setText(title);
        // A new stream resets the retry count and the failure flag, so state from the previous
        // stream does not carry over.
        retryCount = 0;
        playbackFailed = false;
        paused = false;
        player.setMediaUrl(url);
        player.prepare();
        player.play();
        // This action runs 800 ms later on the main thread and is not cancelled when another
        // stream starts.
        handler.postDelayed(new PlayerDelayedAction(this, 0), 800);
    }

    public void handlePlaybackFailure() {
        // The play button loads the stream again.
        paused = true;
        needsReload = true;
        // The loading indicator is hidden because nothing is loading any more.
        views.loadingView.setVisibility(View.GONE);
        Toast.makeText(this, R.string.player_error, Toast.LENGTH_LONG).show();
        showControls();
    }

    public void showControls() {
        controlsVisible = true;
        views.controlsView.setVisibility(View.VISIBLE);
        // Removing the earlier hide restarts the timer on each call, so the controls hide 4000 ms
        // after the most recent show.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, 4000);
    }

    public void hideControls() {
        controlsVisible = false;
        views.controlsView.setVisibility(View.GONE);
    }

    /** Opens the stream list at the stream in use or at the row focused last, or closes it. */
    public void toggleChannelList() {
        if (views.sidePanel.isOpen()) {
            views.sidePanel.setVisibility(View.GONE);
            return;
        }
        hideControls();
        views.sidePanel.setVisibility(View.VISIBLE);
        // Focus moves in a posted action, after the panel is visible; action 1 is used when a last
        // focused view was recorded, and action 2 otherwise.
        handler.post(new PlayerDelayedAction(this, lastFocusedView != null ? 1 : 2));
    }

    public void showOptions() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.player_options)
                .setItems(R.array.player_options, (dialog, which) -> {
                    if (which == 0) {
                        // The first option opens home.
                        new PlayerCallbacks(this, 1).openHome();
                    } else {
                        // Later options map onto the click listener's modes from 9 up: option 1
                        // gives mode 9 and option 2 gives mode 10.
                        new PlayerClickListener(this, which + 8).onClick(null);
                    }
                })
                .show();
    }

    /** Back closes the stream list, else the player. */
    public void handleBack() {
        // An open stream list takes the back press first; only then does back finish the player.
        if (views.sidePanel.isOpen()) {
            views.sidePanel.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
