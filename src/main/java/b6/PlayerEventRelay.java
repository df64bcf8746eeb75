/*
 * Forwards Media3 player callbacks to one of three owners: a PlayerFragment, a PlayerActivity or a
 * PlaybackController, chosen by the kind value given at construction. Only onPlayerError and
 * onPlaybackStateChanged do any work. The fragment and activity branches run the same logic over
 * each owner's player, binding, retryCount, skipRetry and playbackFailed fields. onPlayerError
 * raises retryCount on each retried restart, and onPlaybackStateChanged sets it back to 0 on state
 * 3, so together the two callbacks limit how many restarts happen before playback reaches that
 * state.
 */
package b6;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;

import app.aksports.live.activities.PlayerActivity;

import be.LoadingViews;

import app.ui.binding.PlayerViews;

import v5.PlaybackController;

import java.util.List;

import v1.e1;
import v1.f0_2;
import v1.i0_2;
import v1.k0_2;
import v1.k1_2;
import v1.m1_2;
import v1.p0_2;
import v1.q1_2;
import v1.r0_2;
import v1.s0_2;
import v1.u0_2;

/**
 * Player listener shared by several owners; {@code kind} selects which owner
 * {@code target} is and how playback errors and state changes are handled.
 */
public final class PlayerEventRelay implements Player.Listener {
    /**
     * 0 selects a PlayerFragment target and 1 a PlayerActivity; every other value falls to the
     * default branch and is treated as a PlaybackController, so kind 2 and kind 7 behave the same.
     */
    public final int kind;
    /**
     * Declared as Object and cast again on each event; the relay holds a strong reference to it,
     * so the owner stays reachable for as long as the relay does.
     */
    public final Object target;

    /**
     * The caller must pass a target whose type matches kind. A mismatch only shows up as a
     * ClassCastException when onPlayerError or onPlaybackStateChanged first runs.
     */
    public PlayerEventRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void handleAudioAttributes(i0_2 info) {
    }

    private void handleTimelineSource(r0_2 source) {
    }

    private void setRepeatCount(int value) {
    }

    private void handleSeekTransition(int value, u0_2 from, u0_2 to) {
    }

    private void setVideoScalingMode(int value) {
    }

    private void handleTimelineSourceChange(r0_2 source) {
    }

    private void handleTimelineTransition(int value, u0_2 from, u0_2 to) {
    }

    private void setPlaybackSpeedIndex(int value) {
    }

    private void handleSeekTransitionNew(int value, u0_2 from, u0_2 to) {
    }

    private void handleCueList(List items) {
    }

    private void resetPlaybackState() {
    }

    private void handleCue(CueGroup cues) {
    }

    private void releaseRenderers() {
    }

    private void startPlayback() {
    }

    private void handleMetadataList(List items) {
    }

    private void setSubtitleTrack(int value) {
    }

    private void handleCueEntry(CueGroup cues) {
    }

    private void setAudioSessionId(int value) {
    }

    private void handleTrackGroups(List items) {
    }

    private void setVideoSize(int value) {
    }

    private void handleTextOutput(CueGroup cues) {
    }

    private void setPlayWhenReady(boolean enabled) {
    }

    private void handleTrackSelection(s0_2 info) {
    }

    private void setLoading(boolean enabled) {
    }

    private void handleTracksChanged(s0_2 info) {
    }

    private void setSeeking(boolean enabled) {
    }

    private void handleTrackInfo(s0_2 info) {
    }

    private void setBuffering(boolean enabled) {
    }

    private void setMuted(boolean enabled) {
    }

    private void setEnabled(boolean enabled) {
    }

    private void setFullscreen(boolean enabled) {
    }

    private void setControlsVisible(boolean enabled) {
    }

    private void setLooping(boolean enabled) {
    }

    private void setDimensions(int first, int second) {
    }

    private void setShuffle(boolean enabled) {
    }

    private void setPosition(int first, int second) {
    }

    private void setPrepared(boolean enabled) {
    }

    private void setBufferedPosition(int first, int second) {
    }

    private void setStalled(boolean enabled) {
    }

    private void handleTimelineChanged(e1 timeline, int reason) {
    }

    private void setRetrying(boolean enabled) {
    }

    private void handleTimelineUpdate(e1 timeline, int reason) {
    }

    private void setDragging(boolean enabled) {
    }

    private void handleTimelineRefresh(e1 timeline, int reason) {
    }

    private void setRendering(boolean enabled) {
    }

    private void handleFormatChange(k1_2 format) {
    }

    private void handleMediaItemTransition(int reason, f0_2 item) {
    }

    private void handleVideoFormat(k1_2 format) {
    }

    private void handleMediaPeriod(int reason, f0_2 item) {
    }

    private void handleAudioFormat(k1_2 format) {
    }

    private void handleMediaSource(int reason, f0_2 item) {
    }

    private void handlePlaybackParameters(m1_2 parameters) {
    }

    private void handlePlayerError(i0_2 info) {
    }

    private void handleSpeedChange(m1_2 parameters) {
    }

    private void handleErrorDetail(i0_2 info) {
    }

    private void handlePitchChange(m1_2 parameters) {
    }

    private void handleLoadError(i0_2 info) {
    }

    private void handleDeviceInfo(q1_2 device) {
    }

    private void handleStateChange(k0_2 state) {
    }

    private void handleDeviceVolume(q1_2 device) {
    }

    private void handleRepeatState(k0_2 state) {
    }

    private void handleDeviceMuted(q1_2 device) {
    }

    private void handleShuffleState(k0_2 state) {
    }

    private void setVolume(float value) {
    }

    private void setPlaybackState(int value, boolean enabled) {
    }

    private void setPlaybackRate(float value) {
    }

    private void setPlaybackStatus(int value, boolean enabled) {
    }

    private void setPitch(float value) {
    }

    private void setPlaybackEnabled(int value, boolean enabled) {
    }

    private void handleExtras(p0_2 metadata) {
    }

    private void handleMediaMetadata(p0_2 metadata) {
    }

    private void handlePlaylistMetadata(p0_2 metadata) {
    }

    private void handleEventFlags(v1.c_2 event) {
    }

    private void setPlayerState(int value) {
    }

    private void handleEventCount(v1.c_2 event) {
    }

    private void setSurfaceWidth(int value) {
    }

    private void handleEventListener(v1.c_2 event) {
    }

    private void setSurfaceHeight(int value) {
    }

    private void setErrorCode(int value) {
    }

    private void handlePlayerErrorInfo(PlaybackException error) {
    }

    private void handleErrorInfo(PlaybackException error) {
    }

    private void setRetryCount(int value) {
    }

    private void handleErrorCause(PlaybackException error) {
    }

    private void setTimeout(int value) {
    }

    private void setConnected(int value, boolean enabled) {
    }

    private void setBuffered(int value, boolean enabled) {
    }

    private void handleTimelineOwner(r0_2 source) {
    }

    private void setAvailable(int value, boolean enabled) {
    }

    private void handleAudioSink(i0_2 info) {
    }

    private void handleVideoSink(i0_2 info) {
    }

    /**
     * This callback and the others with an empty body ignore their event for every owner. Only
     * onPlayerError and onPlaybackStateChanged change any state.
     */
    @Override
    public final void A(int reason, f0_2 item) {
    }

    @Override
    public final void C(v1.c_2 event) {
    }

    @Override
    public final void D(k0_2 state) {
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void J(boolean enabled) {
    }

    @Override
    public final void a(q1_2 device) {
    }

    @Override
    public final void b(e1 timeline, int reason) {
    }

    @Override
    public final void c(int value) {
    }

    @Override
    public final void d(int value) {
    }

    @Override
    public final void e(boolean enabled) {
    }

    @Override
    public final void f(i0_2 info) {
    }

    @Override
    public final void g(i0_2 info) {
    }

    @Override
    public final void h(boolean enabled) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason, u0_2 oldPosition, u0_2 newPosition) {
    }

    @Override
    public final void o(p0_2 metadata) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onLoadingChanged(boolean enabled) {
    }

    @Override
    public final void onPlayerStateChanged(boolean enabled, int state) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int mode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public final void w(r0_2 source) {
    }

    @Override
    public final void y(s0_2 info) {
    }

    @Override
    public final void z(k1_2 format) {
    }

    @Override
    public final void k(int value, boolean enabled) {
    }

    @Override
    public final void t(m1_2 parameters) {
    }

    /**
     * Playback error: code 1002 restarts at the default position; code 2004 is
     * retried up to three times, anything else gives up.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        // Both this method and onPlaybackStateChanged read kind on every call, so the owner type
        // is fixed for the life of the relay.
        switch (this.kind) {
            case 0:
                // The cast happens on every call instead of once in the constructor, so each event
                // pays for it and a wrong target type fails only when an event arrives.
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                int fragmentErrorCode = error.errorCode;
                // Code 1002 skips both the counter and skipRetry: it drops through to the restart
                // at the end of this case without raising retryCount, so it can restart any number
                // of times.
                if (fragmentErrorCode != 1002) {
                    // Failure is chosen when the code is anything other than 2004, when skipRetry
                    // is set, or when three retries have already been made. Trace for repeated
                    // 2004 errors: retryCount 0, 1 and 2 each restart and become 1, 2 and 3, and
                    // the fourth error sees 3 and fails.
                    if (fragmentErrorCode != 2004 || playerFragment.skipRetry || playerFragment.retryCount >= 3) {
                        // The flag is set before the progress bar is hidden and
                        // before handlePlaybackFailure runs, so the failure handler already sees
                        // playbackFailed as true.
                        playerFragment.playbackFailed = true;
                        playerFragment.binding.progressBar.setVisibility(View.GONE);
                        playerFragment.handlePlaybackFailure();
                        return;
                    } else {
                        // The restart order matters: the seek returns to the default position,
                        // prepare is needed because a Media3 player stops after an error, and play
                        // then resumes.
                        playerFragment.player.seekToDefaultPosition();
                        playerFragment.player.prepare();
                        playerFragment.player.play();
                        // The count is raised after the restart calls. It only returns to 0 when
                        // onPlaybackStateChanged receives state 3, so a stream that never reaches
                        // state 3 keeps moving toward the limit of three.
                        playerFragment.retryCount++;
                        return;
                    }
                }
                // Restart for code 1002, with the same three calls as the retry path but with
                // retryCount left as it is.
                playerFragment.player.seekToDefaultPosition();
                playerFragment.player.prepare();
                playerFragment.player.play();
                return;
            // Same decisions as case 0, applied to the activity's own fields, so the fragment and
            // the activity retry and fail alike only while the two branches match.
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                int activityErrorCode = error.errorCode;
                if (activityErrorCode != 1002) {
                    // Same three-way test as the fragment: a code other than 2004, skipRetry set,
                    // or retryCount already at 3 sends playback to the failure path.
                    if (activityErrorCode != 2004 || playerActivity.skipRetry || playerActivity.retryCount >= 3) {
                        // As in the fragment branch, the flag is set before handlePlaybackFailure
                        // runs, so the activity's failure handler sees it as true.
                        playerActivity.playbackFailed = true;
                        playerActivity.binding.progressBar.setVisibility(View.GONE);
                        playerActivity.handlePlaybackFailure();
                        return;
                    } else {
                        playerActivity.player.seekToDefaultPosition();
                        playerActivity.player.prepare();
                        playerActivity.player.play();
                        // The activity's own counter goes up here; it is separate from the
                        // fragment's, so each owner gets its own three retries.
                        playerActivity.retryCount++;
                        return;
                    }
                }
                // Restart for code 1002 in the activity, which does not count toward the retry
                // limit.
                playerActivity.player.seekToDefaultPosition();
                playerActivity.player.prepare();
                playerActivity.player.play();
                return;
            // The controller is called without the exception, so none of the code-based choices
            // above apply to it; any decision it makes is based only on its own state.
            default:
                ((PlaybackController) this.target).onPlayerError();
                return;
        }
    }

    /**
     * Left empty, so retries and failure handling run only from onPlayerError and not from this
     * error-change callback.
     */
    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    /**
     * Playback state change: 2 shows the progress bar, 3 resets the retry state,
     * 4 restarts playback from the beginning.
     */
    @Override
    public final void onPlaybackStateChanged(int value) {
        // kind is read again here, so the same relay routes state changes to the same owner it
        // uses for errors.
        switch (this.kind) {
            case 0:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                // The retry state is reset before the progress bar is updated, and this happens
                // even when binding is null.
                if (value == 3) {
                    playerFragment.retryCount = 0;
                    playerFragment.skipRetry = false;
                }
                // A null binding skips only the progress bar update; the retry reset above has
                // already taken effect.
                LoadingViews loadingViews = playerFragment.binding;
                if (loadingViews != null) {
                    // Only state 2 shows the bar; any other value, such as 3 or 4, hides it, so
                    // the bar goes away as soon as the state moves away from 2.
                    loadingViews.progressBar.setVisibility(value == 2 ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // Reaching state 3 clears both the count and skipRetry, so the next 2004 error
                // starts again from retryCount 0 and may be retried.
                if (value == 3) {
                    playerActivity.retryCount = 0;
                    playerActivity.skipRetry = false;
                }
                // The activity's binding is a different view type from the fragment's, but both
                // expose a progressBar that is handled the same way.
                PlayerViews playerViews = playerActivity.binding;
                if (playerViews != null) {
                    // Same rule as the fragment: visible only for state 2, hidden for every other
                    // state.
                    playerViews.progressBar.setVisibility(value == 2 ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            // The controller branch reacts only to state 4; it has no progress bar and no retry
            // counter to update.
            default:
                PlaybackController playbackController = (PlaybackController) this.target;
                if (value == 4) {
                    // The player is copied into a local variable so that the null check, the index
                    // read and the seek below all use the same object.
                    androidx.media3.exoplayer.ExoPlayerImpl playerEngine = playbackController.player;
                    // getClass() makes a null player fail here with a NullPointerException before
                    // seekTo is reached.
                    playerEngine.getClass();
                    // seekTo receives the current item index and a position of 0L, and play() then
                    // resumes playback.
                    playerEngine.seekTo(playerEngine.getCurrentMediaItemIndex(), 0L, false);
                    // The player field is read again here; it is the same player that was just
                    // rewound unless the field is reassigned between the two reads.
                    playbackController.player.play();
                    return;
                }
                return;
        }
    }
}
