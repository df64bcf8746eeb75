/*
 * Builds the track choice dialog from an ExoPlayerImpl's track list, and tells callers whether
 * there is any track to offer.
 */
package t5;

import androidx.media3.exoplayer.ExoPlayerImpl;

import o5.AdHost;

public final class TrackDialogs {
    public static boolean hasTracks(ExoPlayerImpl player) {
        return !player.tracks.isEmpty();
    }

    /** A dialog listing the player's tracks; a pick goes to host. */
    public static TrackDialog create(ExoPlayerImpl player, AdHost host) {
        TrackDialog dialog = new TrackDialog();
        dialog.labels = new String[player.tracks.size()];
        for (int i = 0; i < dialog.labels.length; i++) {
            // Each label is the first string of its track entry, so labels keep the track order.
            // The index the dialog reports is therefore the track's index in player.tracks, which
            // AdHost passes to selectTrack.
            dialog.labels[i] = player.tracks.get(i)[0];
        }
        dialog.host = host;
        return dialog;
    }
}
