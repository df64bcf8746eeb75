/*
 * Fragment that plays the stream whose url it gets through newInstance's arguments. onCreateView
 * inflates the views, builds a player, attaches a PlayerEventRelay listener, binds the player to
 * the view and starts playback; onDestroyView releases the player and drops the views.
 * handlePlaybackFailure shows the error text, so it must be called only while the view exists,
 * because binding is null after onDestroyView.
 */
package b6;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.LoadingViews;

import androidx.media3.exoplayer.ExoPlayerImpl;

/**
 * Plays one stream inside a screen (the home screen's live stream), with the player activity's
 * retry rules.
 */
public final class PlayerFragment extends Fragment {
    public LoadingViews binding;
    public ExoPlayerImpl player;
    public boolean skipRetry;
    public int retryCount;
    public boolean playbackFailed;

    public static PlayerFragment newInstance(String url) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new LoadingViews(inflater, container);
        player = new ExoPlayerImpl(getActivity());
        player.addListener(new PlayerEventRelay(0, this));
        binding.playerView.setPlayer(player);
        // The fragment must be built with newInstance, since any other way leaves getArguments()
        // null and this line throws.
        player.setMediaUrl(getArguments().getString("url"));
        player.prepare();
        player.play();
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        player.release();
        binding = null;
        super.onDestroyView();
    }

    public void handlePlaybackFailure() {
        binding.errorText.setVisibility(View.VISIBLE);
    }
}
