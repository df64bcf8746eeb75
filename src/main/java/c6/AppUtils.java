/*
 * Static helpers for activities: access to the app's private preferences file, a reset of the
 * stored failure count, parsing of update info, and switching an activity's window into or out of
 * fullscreen.
 */
package c6;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;

import app.aksports.live.app.AppConfig;

import org.json.JSONObject;

public final class AppUtils {
    /**
     * Hides the status and navigation bars, and immersive sticky brings them back only briefly on
     * a swipe.
     */
    static final int FULLSCREEN_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Clears the ad failure count kept in prefs under "failures".
     */
    public static void resetFailures(Context context) {
        prefs(context).edit().putInt("failures", 0).apply();
    }

    /**
     * Reads the backend's update info.
     */
    public static UpdateInfo parseUpdateInfo(Context context, AppConfig config, JSONObject json) {
        // Only status is read, and optString gives an empty string when the key is missing.
        UpdateInfo info = new UpdateInfo();
        info.status = json.optString("status");
        return info;
    }

    public static void enterFullscreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(FULLSCREEN_FLAGS);
    }

    public static void exitFullscreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clearing the window flag and resetting the UI flags undoes each of the two steps
        // enterFullscreen takes.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
