/*
 * Re-exports the app name string id from the app's R class.
 */
package n5;

import app.aksports.live.R;

public final class StringIds {
    public static final int app_name = R.string.app_name;
}
