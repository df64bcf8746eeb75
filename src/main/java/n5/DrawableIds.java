/*
 * Re-exports the two volume icon drawable ids from the app's R class.
 */
package n5;

import app.aksports.live.R;

public final class DrawableIds {
    public static final int volume_up_24px = R.drawable.volume_up_24px;
    public static final int volume_off_24px = R.drawable.volume_off_24px;
}
