/*
 * Looks up the player layout's views once, including the custom SidePanel and ChannelList, so code
 * on the player screen reaches them through typed fields. It must be built after setContentView,
 * and a missing id leaves its field null.
 */
package app.ui.binding;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import app.aksports.live.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the player activity layout.
 */
public final class PlayerViews {
    public final PlayerView playerView;
    public final FrameLayout controlsView;
    public final View progressBar;
    /**
     * Typed as SidePanel so that isOpen can be called on it directly.
     */
    public final SidePanel sidePanel;
    public final ChannelList channelList;
    public final View loadingView;
    public final LottieAnimationView playAnimation;

    public PlayerViews(Activity activity) {
        playerView = activity.findViewById(R.id.player_view);
        controlsView = activity.findViewById(R.id.player_controls);
        progressBar = activity.findViewById(R.id.player_progress);
        sidePanel = activity.findViewById(R.id.player_side_panel);
        channelList = activity.findViewById(R.id.player_channel_list);
        loadingView = activity.findViewById(R.id.player_loading);
        playAnimation = activity.findViewById(R.id.player_play_animation);
    }
}
