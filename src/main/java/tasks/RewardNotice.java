package tasks;

import android.util.Log;

import app.aksports.live.activities.SupportActivity;

/**
 * Tells the host that the user earned the reward of a rewarded ad. The host acts only on
 * interstitials, so it only logs it.
 */
public final class RewardNotice implements Runnable {
    public RewardNotice(SupportActivity activity) {
    }

    @Override
    public final void run() {
        Log.d("SupportActivity", "Reward earned");
    }
}
