/*
 * Delivers one ad event from AdSlot to a SupportActivity on the main thread. The poster picks
 * event: 0 for a click, 1 for video completion, 2 for a loaded ad, and 3 (or any other value) for
 * a shown ad. Events 0 to 2 only log, and only for interstitials.
 */
package mibetro.ads;

import android.util.Log;

import app.aksports.live.activities.SupportActivity;

import o5.SupportDelayedAction;

public final class AdEventRunnable implements Runnable {

    public final int event;

    public final AdHost host;
    public final AdType adType;

    public AdEventRunnable(AdHost host, AdType adType, int event) {
        this.event = event;
        this.host = host;
        this.adType = adType;
    }

    @Override
    public final void run() {
        switch (this.event) {
            case 0:
                ((SupportActivity) this.host).getClass();
                if (this.adType == AdType.INTERSTITIAL) {
                    Log.d("SupportActivity", "Interstitial clicked");
                    return;
                }
                return;
            case 1:
                ((SupportActivity) this.host).getClass();
                if (this.adType == AdType.INTERSTITIAL) {
                    Log.d("SupportActivity", "Interstitial video completed");
                    return;
                }
                return;
            case 2:
                SupportActivity supportActivity = (SupportActivity) this.host;
                supportActivity.getClass();
                if (this.adType == AdType.INTERSTITIAL && supportActivity.waitingForInterstitial) {
                    Log.d("SupportActivity", "Interstitial loaded");
                    return;
                }
                return;
            default:
                SupportActivity supportActivity2 = (SupportActivity) this.host;
                supportActivity2.getClass();
                // When an interstitial the activity waits for appears, interstitialShown is set;
                // this is the value AdCloseRunnable later passes to onInterstitialFinished. Any
                // pending timeout task is then removed from the activity's handler and cleared
                // before onInterstitialShown runs.
                if (this.adType == AdType.INTERSTITIAL && supportActivity2.waitingForInterstitial) {
                    Log.d("SupportActivity", "Interstitial shown");
                    supportActivity2.interstitialShown = true;
                    SupportDelayedAction timeoutTask = supportActivity2.interstitialTimeout;
                    if (timeoutTask != null) {
                        supportActivity2.handler.removeCallbacks(timeoutTask);
                        supportActivity2.interstitialTimeout = null;
                    }
                    supportActivity2.onInterstitialShown();
                    return;
                }
                return;
        }
    }
}
