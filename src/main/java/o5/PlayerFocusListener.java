package o5;

import android.view.View;
import android.view.ViewTreeObserver;

import app.aksports.live.activities.PlayerActivity;

public final class PlayerFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final PlayerActivity activity;

    public PlayerFocusListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        PlayerActivity playerActivity = this.activity;
        // The new focus is recorded only while sidePanel.isOpen() returns true. PlayerDelayedAction
        // case 1 later refocuses this view.
        if (playerActivity.views.sidePanel.isOpen()) {
            playerActivity.lastFocusedView = newFocus;
        }
    }
}
