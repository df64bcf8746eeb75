/*
 * Tracks one ad type's load state and relays partner events to the app. obtainPartnerAd binds a
 * partner handler per activity through the binder function, and preload and AdManager.request call
 * load or show on that handler. The on-methods take partner events and update ready, loading,
 * showWhenReady and retryAfter. They also post events to AdManager.currentActivity on the main
 * handler. After a failed load, preloads are refused for LOAD_FAILURE_BACKOFF_MS.
 */
package mibetro.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.aksports.live.activities.SupportActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function3;

import tasks.RewardNotice;

import java.lang.ref.WeakReference;

public final class AdSlot {
    /**
     * 30000 ms: a failed load sets retryAfter to now plus this, and preload refuses to run before
     * then.
     */
    static final long LOAD_FAILURE_BACKOFF_MS = 30000L;
    public WeakReference activityRef;
    public final Function3 binder;
    public final Handler mainHandler;
    public PartnerAdHandle partnerAd;
    public volatile boolean ready;
    /**
     * An elapsedRealtime timestamp; onLoaded sets it back to 0 so that the preload check passes at
     * once.
     */
    public volatile long retryAfter;
    public volatile boolean loading;
    /**
     * Set when a show is asked for before an ad is ready. onLoaded consumes it to show the ad, and
     * a failed load uses it to decide whether the failure is user-facing.
     */
    public volatile boolean showWhenReady;
    public volatile boolean videoCompleted;
    /**
     * Reset by onShown and set by the first onClosed, so repeated close callbacks for one showing
     * are ignored.
     */
    public volatile boolean closed;
    public final AdType type;

    public AdSlot(AdType adType, AdFailureReporter adFailureReporter, Function3 binder) {
        this.type = adType;
        this.binder = binder;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The cached handler is returned only for the same activity instance. A different or collected
     * activity gets a fresh binding, which replaces the cache.
     */
    public final PartnerAdHandle obtainPartnerAd(Activity activity, Placement placement) {
        PartnerAdHandle partnerAdHandle;
        PartnerAdHandle partnerAdHandle2 = this.partnerAd;
        if (partnerAdHandle2 != null) {
            WeakReference weakReference = this.activityRef;
            if ((weakReference != null ? (Activity) weakReference.get() : null) == activity) {
                partnerAdHandle = partnerAdHandle2;
                return partnerAdHandle;
            }
        }
        try {
            PartnerAdHandle partnerAdHandle3 = (PartnerAdHandle) this.binder.invoke(activity, placement, this);
            this.partnerAd = partnerAdHandle3;
            this.activityRef = new WeakReference(activity);
            // ready takes whatever the new handler reports, and loading is cleared because any
            // running load belonged to the replaced handler.
            this.ready = partnerAdHandle3.handler.isReady();
            this.loading = false;
            return partnerAdHandle3;
        } catch (Throwable th) {
            Log.e("MibeTroAds", this.type.label + ": could not create handler", th);
            AdType adType = this.type;
            String message = th.getMessage();
            // Binding failures are always reported with the user-facing flag set, and the caller
            // gets null.
            AdFailureReporter.report(adType, message == null ? th.getClass().getSimpleName() : message, true);
            return null;
        }
    }

    public final void onAdClicked() {
        AdType adType = this.type;
        Log.d("MibeTroAds", adType.label + ": clicked");
        SupportActivity supportActivity = AdManager.currentActivity;
        if (supportActivity != null) {
            AdManager.mainHandler.post(new AdEventRunnable(supportActivity, adType, 0));
        }
    }

    public final void onClosed(Boolean completeView, String source) {
        boolean booleanValue;
        if (!this.closed) {
            this.closed = true;
            // INTERSTITIAL (ordinal 0) always uses the tracked videoCompleted. REWARDED (1)
            // prefers the partner's completeView and falls back to videoCompleted when it is null;
            // for example, null with videoCompleted true gives completed true.
            int ordinal = this.type.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                if (completeView != null) {
                    booleanValue = completeView.booleanValue();
                } else {
                    booleanValue = this.videoCompleted;
                }
            } else {
                booleanValue = this.videoCompleted;
            }
            StringBuilder builder = new StringBuilder();
            builder.append(this.type.label).append(": closed via ").append(source).append(" (completeView=");
            builder.append(completeView);
            builder.append(", videoCompleted=");
            builder.append(this.videoCompleted);
            builder.append(") -> completed=");
            builder.append(booleanValue);
            Log.d("MibeTroAds", builder.toString());
            AdType adType = this.type;
            SupportActivity supportActivity = AdManager.currentActivity;
            if (supportActivity != null) {
                AdManager.mainHandler.post(new AdCloseRunnable(supportActivity, adType, booleanValue));
            }
            // A reward notice is posted only for a completed rewarded ad, after the close event
            // has been posted.
            if (adType == AdType.REWARDED && booleanValue) {
                Log.d("MibeTroAds", "user earned the reward");
                SupportActivity supportActivity2 = AdManager.currentActivity;
                if (supportActivity2 != null) {
                    AdManager.mainHandler.post(new RewardNotice(supportActivity2));
                }
            }
            if (adType == AdType.INTERSTITIAL) {
                // After an interstitial closes, the next one is preloaded right away, under the
                // same checks as on resume.
                AdManager.preloadDefaultInterstitial();
            }
        }
    }

    public final void onLoadFailed(String reason) {
        this.ready = false;
        this.loading = false;
        // Read before clearing: the failure is user-facing only if a show was waiting on this
        // load.
        boolean reported = this.showWhenReady;
        this.showWhenReady = false;
        this.retryAfter = SystemClock.elapsedRealtime() + LOAD_FAILURE_BACKOFF_MS;
        StringBuilder builder = new StringBuilder();
        builder.append(this.type.label).append(": load failed: ").append(reason).append(" (reported=");
        builder.append(reported);
        builder.append(')');
        Log.w("MibeTroAds", builder.toString());
        AdFailureReporter.report(this.type, reason, reported);
    }

    public final void onLoaded() {
        this.ready = true;
        this.loading = false;
        // Clearing the backoff lets the next preload run as soon as this ad is used.
        this.retryAfter = 0;
        Log.d("MibeTroAds", this.type.label + ": ready");
        AdType adType = this.type;
        SupportActivity supportActivity = AdManager.currentActivity;
        if (supportActivity != null) {
            AdManager.mainHandler.post(new AdEventRunnable(supportActivity, adType, 2));
        }
        // The flag is cleared before posting, so a waiting show request gets one AdShowRunnable.
        if (this.showWhenReady) {
            this.showWhenReady = false;
            this.mainHandler.post(new AdShowRunnable(this));
        }
    }

    public final void onShowFailed(String reason) {
        // Unlike a failed load, this sets no backoff and leaves loading and showWhenReady as they
        // were.
        this.ready = false;
        Log.w("MibeTroAds", this.type.label + ": show failed: " + reason);
        AdFailureReporter.report(this.type, reason, true);
    }

    public final void onShown() {
        // A shown ad is used up, so ready is cleared; videoCompleted and closed start over for
        // this showing.
        this.ready = false;
        this.videoCompleted = false;
        this.closed = false;
        Log.d("MibeTroAds", this.type.label + ": shown");
        AdType adType = this.type;
        SupportActivity supportActivity = AdManager.currentActivity;
        if (supportActivity != null) {
            AdManager.mainHandler.post(new AdEventRunnable(supportActivity, adType, 3));
        }
    }

    public final void onVideoCompleted() {
        this.videoCompleted = true;
        Log.d("MibeTroAds", this.type.label + ": video completed");
        AdType adType = this.type;
        SupportActivity supportActivity = AdManager.currentActivity;
        if (supportActivity != null) {
            AdManager.mainHandler.post(new AdEventRunnable(supportActivity, adType, 1));
        }
    }

    public final void preload(Activity activity, Placement placement) {
        // Example: a load that fails at elapsedRealtime 100000 sets retryAfter to 130000, so
        // preloads before 130000 stop here.
        if (SystemClock.elapsedRealtime() < this.retryAfter) {
            Log.d("MibeTroAds", this.type.label + ": preload skipped, backing off after a failed load");
            return;
        }
        PartnerAdHandle obtainPartnerAd = obtainPartnerAd(activity, placement);
        // No new load starts while one is running or while an ad is already ready.
        if (obtainPartnerAd != null && !this.ready && !this.loading) {
            this.loading = true;
            Log.d("MibeTroAds", this.type.label + ": preloading");
            try {
                obtainPartnerAd.handler.load();
            } catch (Throwable th) {
                Log.e("MibeTroAds", this.type.label + ": partner threw during load", th);
                this.ready = false;
                this.loading = false;
                // As in onLoadFailed, the failure is reported only when a show was waiting on it.
                boolean reported = this.showWhenReady;
                this.showWhenReady = false;
                this.retryAfter = SystemClock.elapsedRealtime() + LOAD_FAILURE_BACKOFF_MS;
                String message = th.getMessage();
                AdFailureReporter.report(this.type, message == null ? th.getClass().getSimpleName() : message, reported);
            }
        }
    }
}
