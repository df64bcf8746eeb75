package androidx.viewpager.widget;

import android.util.Log;

import app.aksports.live.activities.SupportActivity;

/**
 * Kind 3: tells the host that the user earned the reward of a rewarded ad. The host acts only on
 * interstitials, so it only logs it.
 */
public final class c_2 implements Runnable {
    public c_2(int kind, SupportActivity activity) {
    }

    @Override
    public final void run() {
        Log.d("SupportActivity", "Reward earned");
    }
}
