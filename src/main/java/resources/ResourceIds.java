/*
 * Re-exports the player controls layout's view ids from the app's R class so other code can reach
 * them through one class. Each constant equals its R.id namesake.
 */
package resources;

import app.aksports.live.R;

/**
 * Ids of the player controls layout.
 */
public final class ResourceIds {
    public static final int close_btn = R.id.close_btn;
    public static final int exo_adjust = R.id.exo_adjust;
    public static final int exo_bottom_ly = R.id.exo_bottom_ly;
    public static final int exo_center_ly = R.id.exo_center_ly;
    public static final int exo_controls_background = R.id.exo_controls_background;
    public static final int exo_fullscreen_btn = R.id.exo_fullscreen_btn;
    public static final int exo_lock = R.id.exo_lock;
    public static final int exo_play_pause = R.id.exo_play_pause;
    public static final int exo_settings_video = R.id.exo_settings_video;
    public static final int exo_top_bar = R.id.exo_top_bar;
    public static final int exo_unlock = R.id.exo_unlock;
    public static final int exo_volume = R.id.exo_volume;
    public static final int extra_controls = R.id.extra_controls;
    public static final int links_container = R.id.links_container;
    public static final int title_text = R.id.title_text;
}
