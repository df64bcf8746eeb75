/*
 * Listens to activity lifecycle events for the whole application once AdManager.initialize
 * registers it. Every callback except onActivityResumed only checks that its arguments are
 * non-null. On resume, the activity is checked by the shared TvAdGuard, becomes AdManager's
 * current activity, and then a default interstitial preload is attempted.
 */
package mibetro.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import tasks.SdkTask;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        TvAdGuard tvAdGuard = AdManager.tvGuard;
        tvAdGuard.getClass();
        // All checks must pass before a close task is posted: the activity's class is on the
        // ad-activity list (PartnerCheckFunction kind 0), the device looks like a TV (kind 1), and
        // adding the activity to closingActivities returns true.
        if (((Boolean) tvAdGuard.adActivityCheck.invoke(activity)).booleanValue() && ((Boolean) tvAdGuard.tvCheck.invoke(activity)).booleanValue() && tvAdGuard.closingActivities.add(activity)) {
            Log.i("MibeTroAds", "ad opened on a TV, closing it in 10s");
            // The activity goes into the task wrapped in a WeakReference, and tvAdGuard.handler
            // runs the task after 10000 ms.
            tvAdGuard.handler.postDelayed(new SdkTask(16, new WeakReference(activity), tvAdGuard), 10000L);
        }
        // This must be set before the preload, because preloadDefaultInterstitial reads the
        // activity from currentActivityRef.
        AdManager.currentActivityRef = new WeakReference(activity);
        AdManager.preloadDefaultInterstitial();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
