/*
 * Inflates the player_fragment layout without attaching it to the container, then finds the player
 * view, progress bar and error text inside it; the caller returns root from onCreateView.
 */
package be;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerView;

import app.aksports.live.R;

/**
 * The views of the player fragment layout.
 */
public final class LoadingViews {
    public final View root;
    public final PlayerView playerView;
    public final View progressBar;
    public final View errorText;

    public LoadingViews(LayoutInflater inflater, ViewGroup container) {
        root = inflater.inflate(R.layout.player_fragment, container, false);
        playerView = root.findViewById(R.id.player_view);
        progressBar = root.findViewById(R.id.player_progress);
        errorText = root.findViewById(R.id.player_error);
    }
}
