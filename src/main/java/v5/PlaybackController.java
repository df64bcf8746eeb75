package v5;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import app.aksports.live.R;
import app.aksports.live.net.Api;

import b6.PlayerEventRelay;
import androidx.media3.exoplayer.ExoPlayerImpl;

import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;

import x5.ResponseCallback;

/**
 * The TV screen's playback layer: plays a channel's first stream over the whole screen.
 */
public final class PlaybackController extends Fragment implements ResponseCallback {
    // Back removes the controller only at depth 0 or below; above 0 the press is consumed.
    public int depth;
    public ExoPlayerImpl player;
    private TextView errorView;
    private Future<?> request;

    public static PlaybackController newInstance(String channelId, String name) {
        Bundle arguments = new Bundle();
        arguments.putString("channel_id", channelId);
        arguments.putString("channel_name", name);
        PlaybackController controller = new PlaybackController();
        controller.setArguments(arguments);
        return controller;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tv_playback, container, false);
        ((TextView) root.findViewById(R.id.tv_playback_title)).setText(getArguments().getString("channel_name"));
        this.errorView = root.findViewById(R.id.tv_playback_error);
        this.player = new ExoPlayerImpl(getActivity());
        // Any relay kind above 1 reports to a PlaybackController.
        player.addListener(new PlayerEventRelay(2, this));
        ((PlayerView) root.findViewById(R.id.tv_player_view)).setPlayer(player);
        this.request = Api.get("streams/" + getArguments().getString("channel_id"), this);
        return root;
    }

    @Override
    public void onResponse(String response, boolean success) {
        try {
            if (success) {
                player.setMediaUrl(new JSONArray(response).getJSONObject(0).getString("url"));
                player.prepare();
                player.play();
                return;
            }
        } catch (JSONException ignored) {
            // A stream list without a first stream is shown as an error like a failed request.
        }
        onPlayerError();
    }

    public void onPlayerError() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        request.cancel(false);
        player.release();
    }
}
