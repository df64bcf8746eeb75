package o5;

import app.aksports.live.activities.PlayerActivity;

/**
 * Takes a choice from a player dialog to the activity; kind 1 is the track dialog, whose choice
 * the player plays.
 */
public final class AdHost {
    public final PlayerActivity activity;

    public AdHost(PlayerActivity playerActivity, int kind) {
        this.activity = playerActivity;
    }

    public final void onChoice(int index) {
        this.activity.player.selectTrack(index);
    }
}
