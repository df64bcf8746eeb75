package app.aksports.live.activities;

import android.view.View;

/**
 * Taps on the player: they show or hide the controls; while locked they only show them (the
 * unlock button alone).
 */
public final class GestureHandler implements View.OnClickListener {
    public boolean locked;
    private final PlayerActivity activity;

    public GestureHandler(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.controlsVisible && !locked) {
            activity.hideControls();
        } else {
            activity.showControls();
        }
    }
}
