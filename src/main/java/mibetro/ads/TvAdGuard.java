package mibetro.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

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
    public final Function1 adActivityCheck;
    public final Function1 tvCheck;
    public final Function1 closer;
    // Activities already scheduled to close; weak keys so the set keeps no finished activity alive.
    public final Set<Activity> closingActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TvAdGuard(Function1 adActivityCheck, Function1 tvCheck, Function1 closer) {
        this.adActivityCheck = adActivityCheck;
        this.tvCheck = tvCheck;
        this.closer = closer;
    }
}
