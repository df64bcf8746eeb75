package media;

import app.aksports.live.R;

/**
 * Ids of the time bar views in the player controls layout.
 */
public final class MediaResourceIds {
    public static final int exo_duration = R.id.exo_duration;
    public static final int exo_position = R.id.exo_position;
    public static final int exo_progress = R.id.exo_progress;
}
