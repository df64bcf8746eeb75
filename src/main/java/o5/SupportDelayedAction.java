/*
 * Delayed tasks for the support screen, by action: 0 acts as an interstitial-load timeout, and any
 * other value completes support. Completion cancels any queued completion task on the activity's
 * handler and records the time and an ad-clicked flag in preferences. It then resets the failure
 * count and returns to the main activity.
 */
package o5;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.aksports.live.activities.MainActivity;
import app.aksports.live.activities.SupportActivity;

import c6.AppUtils;

public final class SupportDelayedAction implements Runnable {
    public final int action;
    public final SupportActivity activity;

    public SupportDelayedAction(SupportActivity supportActivity, int action) {
        this.action = action;
        this.activity = supportActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                SupportActivity supportActivity = this.activity;
                // The timeout acts only while still waiting and before the interstitial is shown,
                // so a run after the ad appeared does nothing.
                if (supportActivity.waitingForInterstitial && !supportActivity.interstitialShown) {
                    Log.w("SupportActivity", "Interstitial timeout after 10 seconds");
                    supportActivity.onAdFailed("Loading timeout");
                    return;
                }
                return;
            }
            default: {
                SupportActivity supportActivity = this.activity;
                SupportDelayedAction pending = supportActivity.completionTask;
                // Removing the stored completion task keeps a queued copy from running the
                // completion a second time after this one.
                if (pending != null) {
                    supportActivity.handler.removeCallbacks(pending);
                    supportActivity.completionTask = null;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // The two values are written in separate edits, each applied asynchronously,
                // before the activity switches.
                AppUtils.prefs(supportActivity).edit().putLong("support_time_ms", currentTimeMillis).apply();
                AppUtils.prefs(supportActivity).edit().putBoolean("support_ad_clicked", true).apply();
                AppUtils.resetFailures(supportActivity);
                Log.d("SupportActivity", "Support completed. Failures reset.");
                Toast.makeText(supportActivity, "Thank you for support.", 0).show();
                supportActivity.startActivity(new Intent(supportActivity, MainActivity.class));
                supportActivity.finish();
                return;
            }
        }
    }
}
