/*
 * Runs deferred player-screen UI work, with action choosing the job. The jobs are: swapping the
 * loading view for a play animation, refocusing the view last recorded while the side panel was
 * open, scrolling the channel list to the selected or saved position, hiding visible controls, and
 * entering or leaving fullscreen from the current flag. Each run reads activity state when it
 * executes, not when it was posted.
 */
package o5;

import android.view.View;

import app.aksports.live.activities.PlayerActivity;

import c6.AppUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.PlayerViews;

public final class PlayerDelayedAction implements Runnable {
    public final int action;
    public final PlayerActivity activity;

    public PlayerDelayedAction(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0:
                PlayerViews views = playerActivity.views;
                // When views is null the task does nothing.
                if (views != null) {
                    views.loadingView.setVisibility(View.GONE);
                    playerActivity.views.playAnimation.setVisibility(View.VISIBLE);
                    LottieAnimationView lottieAnimationView = playerActivity.views.playAnimation;
                    // The play option is recorded as a user action before the drawable starts
                    // animating.
                    lottieAnimationView.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
                    lottieAnimationView.lottieDrawable.playAnimation();
                    return;
                }
                return;
            case 1:
                // lastFocusedView is set by PlayerFocusListener while the side panel is open; if
                // it is still null, this throws NullPointerException.
                playerActivity.lastFocusedView.requestFocus();
                return;
            case 2:
                playerActivity.channelList.scrollToPosition(playerActivity.channelAdapter.selectedIndex);
                return;
            case 3:
                playerActivity.channelList.scrollToPosition(playerActivity.restoreIndex);
                return;
            case 4:
                if (playerActivity.controlsVisible) {
                    playerActivity.hideControls();
                    return;
                }
                return;
            default:
                // The fullscreen flag is read when the task runs, so the state applied is
                // whichever is current then.
                if (playerActivity.fullscreen) {
                    AppUtils.enterFullscreen(playerActivity);
                    return;
                } else {
                    AppUtils.exitFullscreen(playerActivity);
                    return;
                }
        }
    }
}
