package mibetro.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Closes a partner ad activity that opened on a TV, where it cannot be dismissed, 10 s after it
 * resumes (see ActivityTracker and SdkTask kind 16).
 */
public final class TvAdGuard {
    /**
     * Exact class names of the partner's full-screen ad activities.
     */
    public static final Set<String> adActivityClassNames = Collections.singleton("com.mbridge.msdk.reward.player.MBRewardVideoActivity");
    public static final AdActivityFilter activityFilter = new AdActivityFilter();
    public final df.l_2 adActivityCheck;
    public final df.l_2 tvCheck;
    public final df.l_2 closer;
    // Activities already scheduled to close; weak keys so the set keeps no finished activity alive.
    public final Set<Activity> closingActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TvAdGuard(df.l_2 adActivityCheck, df.l_2 tvCheck, df.l_2 closer) {
        this.adActivityCheck = adActivityCheck;
        this.tvCheck = tvCheck;
        this.closer = closer;
    }
}
