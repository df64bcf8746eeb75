/*
 * Holds app-wide ad state in static fields and is the entry point for ad requests. initialize
 * registers ActivityTracker once, reads the app id from the manifest and starts a background
 * thread with it. Until ready and config are set, request keeps at most one pending request and
 * calls initialize again. Once configured, requests act on the single interstitial slot with the
 * "default" placement: they preload, show a cached ad, or load one to show when it arrives. An
 * initialization error reaches the current SupportActivity only when a request is pending.
 */
package mibetro.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.aksports.live.activities.SupportActivity;

import callbacks.ActivityCloser;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tasks.ErrorNotice;
import tasks.SdkTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdManager {
    /**
     * Volatile so that every thread sees the latest value; request and preloadDefaultInterstitial
     * treat null as not configured.
     */
    public static volatile AdConfig config;
    public static volatile String initError;
    public static volatile boolean ready;

    public static final AdSlot interstitialSlot;

    public static final Handler mainHandler;
    /**
     * A Pair of the AdAction and a WeakReference to the requesting activity, kept until
     * initialization ends; notifyPendingError clears it.
     */
    public static Pair pendingRequest;
    /**
     * Target for posted ad events and notices; while it is null, they are dropped.
     */
    public static SupportActivity currentActivity;
    public static WeakReference currentActivityRef;
    /**
     * Stays false when initialize is given a non-Application context, so a later call can still
     * register ActivityTracker.
     */
    public static boolean lifecycleRegistered;
    public static volatile boolean adsEnabled;
    public static final TvAdGuard tvGuard;
    /**
     * Lets only one initialize call start the background thread. It is reset to false on failure,
     * here or in InitCallback, so a later call can try again.
     */
    public static final AtomicBoolean initInProgress = new AtomicBoolean(false);

    static {
        Handler handler = new Handler(Looper.getMainLooper());
        mainHandler = handler;
        AdFailureReporter adFailureReporter = new AdFailureReporter();
        // Each slot gets a binder that builds the partner handler from an activity, a placement
        // and the slot; the last PartnerBindFunction argument picks interstitial (0) or rewarded
        // (1).
        interstitialSlot = new AdSlot(AdType.INTERSTITIAL, adFailureReporter, new PartnerBindFunction(3, InterstitialBinder.INSTANCE, InterstitialBinder.class, "bind", "bind(Landroid/app/Activity;Lcom/mibetro/ads/MibeTroConfig$Placement;Lcom/mibetro/ads/PartnerCallbacks;)Lcom/mibetro/ads/PartnerAd;", 0, 0));
        new AdSlot(AdType.REWARDED, adFailureReporter, new PartnerBindFunction(3, RewardedBinder.INSTANCE, RewardedBinder.class, "bind", "bind(Landroid/app/Activity;Lcom/mibetro/ads/MibeTroConfig$Placement;Lcom/mibetro/ads/PartnerCallbacks;)Lcom/mibetro/ads/PartnerAd;", 0, 1));
        adsEnabled = true;
        // The guard runs PartnerCheckFunction kind 0 (is this an ad activity) and kind 1 (is this
        // a TV).
        tvGuard = new TvAdGuard(new PartnerCheckFunction(1, TvAdGuard.activityFilter, AdActivityFilter.class, "isPartnerAdActivity", "isPartnerAdActivity(Landroid/app/Activity;)Z", 0, 0), new PartnerCheckFunction(1, TvDetector.INSTANCE, TvDetector.class, "isTv", "isTv(Landroid/content/Context;)Z", 0, 1), new ActivityCloser(5));
    }

    public static final void preloadDefaultInterstitial() {
        Placement placement;
        // Preloads only when ads are enabled, initialization is done, a config exists, the slot
        // has no ready ad, and the last resumed activity is still alive. A missing "default"
        // placement is skipped silently, and AdSlot.preload then applies its own backoff and
        // loading checks.
        if (adsEnabled && ready && config != null && !interstitialSlot.ready) {
            WeakReference weakReference = currentActivityRef;
            Activity activity = weakReference != null ? (Activity) weakReference.get() : null;
            if (activity != null) {
                // Reading the volatile config once into a local keeps the null check and the
                // lookup on the same object.
                AdConfig adConfig = config;
                if (adConfig != null) {
                    placement = (Placement) adConfig.placements.get("default");
                } else {
                    placement = null;
                }
                if (placement != null) {
                    interstitialSlot.preload(activity, placement);
                }
            }
        }
    }

    public static void initialize(Context context) {
        String trimmed;
        Application application;
        // Only an Application can register lifecycle callbacks, so any other context leaves
        // lifecycleRegistered false.
        if (!lifecycleRegistered) {
            if (context instanceof Application) {
                application = (Application) context;
            } else {
                application = null;
            }
            if (application != null) {
                application.registerActivityLifecycleCallbacks(new ActivityTracker());
                lifecycleRegistered = true;
            }
        }
        // compareAndSet tests and claims the flag in one step, so two racing calls cannot both
        // start the thread.
        if (ready || !initInProgress.compareAndSet(false, true)) {
            return;
        }
        String appId = null;
        try {
            // Without GET_META_DATA, metaData would be null.
            BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                String string = metaData.getString("com.mibetro.ads.APP_ID");
                if (string != null) {
                    trimmed = StringsKt.trim(string).toString();
                } else {
                    trimmed = null;
                }
                // A value of only whitespace trims to length 0 and leaves appId null.
                if (trimmed != null && trimmed.length() > 0) {
                    appId = trimmed;
                }
            }
        } catch (Throwable unused) {
            // an unreadable manifest counts as a missing app id
        }
        if (appId != null && !StringsKt.isBlank(appId)) {
            // initInProgress stays true after this point, so further initialize calls return early
            // while the thread runs.
            initError = null;
            new Thread(new SdkTask(14, appId, context), "mibetro-config").start();
            return;
        }
        // Releasing the flag before reporting lets a later initialize call try again.
        initInProgress.set(false);
        initError = "Ad-Maven SDK is not configured (missing com.mibetro.ads.APP_ID in the app manifest)";
        String str2 = initError;
        Intrinsics.checkNotNull(str2);
        Log.w("MibeTroAds", str2);
        String str3 = initError;
        Intrinsics.checkNotNull(str3);
        // The user sees this error only if a request was queued; otherwise it is only logged and
        // stored in initError.
        notifyPendingError(str3);
    }

    /**
     * Clears pendingRequest first, so each queued request gets at most one notice. The notice goes
     * to currentActivity, not to the activity stored in the request.
     */
    public static void notifyPendingError(String message) {
        SupportActivity supportActivity;
        if (pendingRequest == null) {
            return;
        }
        pendingRequest = null;
        if (currentActivity != null) {
            supportActivity = currentActivity;
        } else {
            supportActivity = null;
        }
        if (supportActivity != null) {
            mainHandler.post(new ErrorNotice(supportActivity, message));
        }
    }

    public static void request(AdAction action, Activity activity) {
        String message;
        if (ready && config != null) {
            AdConfig adConfig = config;
            Placement placement = adConfig != null ? (Placement) adConfig.placements.get("default") : null;
            // Without a "default" placement, both PRELOAD and SHOW end with a notice to the
            // current activity.
            if (placement == null) {
                SupportActivity supportActivity = currentActivity;
                if (supportActivity != null) {
                    mainHandler.post(new ErrorNotice(supportActivity, "interstitial is not configured for this app"));
                    return;
                }
                return;
            }
            AdSlot adSlot = interstitialSlot;
            // Ordinal 0 is PRELOAD and 1 is SHOW, following AdAction's declaration order.
            switch (action.ordinal()) {
                case 0:
                    adSlot.preload(activity, placement);
                    return;
                case 1:
                    adSlot.getClass();
                    // Reuses the slot's handler when it was bound to this same activity, and
                    // otherwise binds a new one; null means binding failed and was already
                    // reported.
                    PartnerAdHandle obtainPartnerAd = adSlot.obtainPartnerAd(activity, placement);
                    if (obtainPartnerAd == null) {
                        return;
                    }
                    // The slot's flag and the partner's isReady must both be true to show now;
                    // otherwise the ad is loaded and shown from onLoaded.
                    if (adSlot.ready && obtainPartnerAd.handler.isReady()) {
                        Log.d("MibeTroAds", adSlot.type.label + ": showing cached ad");
                        try {
                            obtainPartnerAd.handler.show();
                            return;
                        } catch (Throwable th) {
                            Log.e("MibeTroAds", adSlot.type.label + ": partner threw during show", th);
                            // A throw from show is handled like a failed load: state is reset,
                            // preloads wait LOAD_FAILURE_BACKOFF_MS (30000 ms), and the failure is
                            // reported with the user-facing flag set.
                            adSlot.ready = false;
                            adSlot.loading = false;
                            adSlot.showWhenReady = false;
                            adSlot.retryAfter = SystemClock.elapsedRealtime() + AdSlot.LOAD_FAILURE_BACKOFF_MS;
                            AdType type = adSlot.type;
                            message = th.getMessage();
                            if (message == null) {
                                message = th.getClass().getSimpleName();
                            }
                            AdFailureReporter.report(type, message, true);
                            return;
                        }
                    }
                    // Marks the slot so that onLoaded posts the show. If a load is already
                    // running, its completion serves this request and no second load starts.
                    adSlot.showWhenReady = true;
                    if (!adSlot.loading) {
                        adSlot.loading = true;
                        Log.d("MibeTroAds", adSlot.type.label + ": loading for immediate show");
                        try {
                            obtainPartnerAd.handler.load();
                            return;
                        } catch (Throwable th2) {
                            Log.e("MibeTroAds", adSlot.type.label + ": partner threw during load", th2);
                            adSlot.ready = false;
                            adSlot.loading = false;
                            adSlot.showWhenReady = false;
                            adSlot.retryAfter = SystemClock.elapsedRealtime() + AdSlot.LOAD_FAILURE_BACKOFF_MS;
                            AdType type2 = adSlot.type;
                            message = th2.getMessage();
                            if (message == null) {
                                message = th2.getClass().getSimpleName();
                            }
                            AdFailureReporter.report(type2, message, true);
                            return;
                        }
                    }
                    return;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // a queued SHOW request is not replaced by a later one
        Pair queued = pendingRequest;
        // Example: with a SHOW queued, a later PRELOAD leaves it in place; with a PRELOAD queued,
        // a later SHOW replaces it. The log names the new action either way.
        if ((queued != null ? (AdAction) queued.getFirst() : null) != AdAction.SHOW) {
            pendingRequest = new Pair(action, new WeakReference(activity));
        }
        Log.d("MibeTroAds", "request queued until init completes: interstitial " + action);
        // Passing the application context lets initialize register the lifecycle callbacks even
        // when the request came from an activity.
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        initialize(applicationContext);
    }
}
