/*
 * Runs the support flow around an interstitial requested from AdManager. startSupport marks the
 * wait, disables the start button and arms a 10-second timeout before it asks for the ad. The ad
 * side reports back through onInterstitialShown, onInterstitialFinished and onAdFailed. A finished
 * ad that was shown posts the completion task; one that was not shown, or any failure, re-enables
 * the button with a message. The activity registers as AdManager.currentActivity while it is
 * resumed, and its Handler carries both delayed actions, so destroying the screen drops them.
 */
package app.aksports.live.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.aksports.live.R;

import mibetro.ads.AdAction;
import mibetro.ads.AdHost;
import mibetro.ads.AdManager;

import o5.SupportClickListener;
import o5.SupportDelayedAction;

/**
 * "Support us": the user picks an option and starts support, which shows an interstitial. Once
 * it has been shown and closed, completion is recorded and Main opens.
 */
public final class SupportActivity extends Activity implements AdHost {
    public Binding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from startSupport until the ad finishes or fails. It blocks a second request and also
     * suppresses the exit ad in shouldShowAd.
     */
    public boolean waitingForInterstitial;
    public boolean interstitialShown;
    /**
     * Posted by startSupport and cancelled in onAdFailed; the field keeps the reference so it can
     * be removed from the handler.
     */
    public SupportDelayedAction interstitialTimeout;
    public SupportDelayedAction completionTask;

    /**
     * The views this screen looks up.
     */
    public static final class Binding {
        public final View firstOption;
        public final View secondOption;
        public final View startButton;
        public final View closeButton;
        public final TextView statusText;

        public Binding(Activity activity) {
            this.firstOption = activity.findViewById(R.id.first_option);
            this.secondOption = activity.findViewById(R.id.second_option);
            this.startButton = activity.findViewById(R.id.start_button);
            this.closeButton = activity.findViewById(R.id.close_button);
            this.statusText = activity.findViewById(R.id.status_text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        this.binding = new Binding(this);
        this.binding.closeButton.setOnClickListener(new SupportClickListener(this, 0));
        this.binding.firstOption.setOnClickListener(new SupportClickListener(this, 1));
        this.binding.secondOption.setOnClickListener(new SupportClickListener(this, 2));
        this.binding.startButton.setOnClickListener(new SupportClickListener(this, 3));
        // Marks the first option as selected, so one option is marked before the user picks one.
        selectOption(this.binding.firstOption);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Kept while an ad activity covers this screen, so the ad's events still reach it.
        if (AdManager.currentActivity == this) {
            AdManager.currentActivity = null;
        }
        // Drops the pending timeout and any completion task, so neither runs against a destroyed
        // activity.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void selectOption(View option) {
        this.binding.firstOption.setSelected(option == this.binding.firstOption);
        this.binding.secondOption.setSelected(option == this.binding.secondOption);
    }

    public final void startSupport() {
        // A tap while an ad is awaited is ignored, so only one timeout and one request are live at
        // a time.
        if (this.waitingForInterstitial) {
            return;
        }
        this.waitingForInterstitial = true;
        this.interstitialShown = false;
        this.binding.statusText.setText(R.string.support_loading);
        this.binding.startButton.setEnabled(false);
        this.interstitialTimeout = new SupportDelayedAction(this, 0);
        // If no outcome arrives within 10000 ms, action 0 of SupportDelayedAction runs on the main
        // looper.
        this.handler.postDelayed(this.interstitialTimeout, 10000L);
        AdManager.request(AdAction.SHOW, this);
    }

    public final void onInterstitialShown() {
        this.binding.statusText.setText(R.string.support_showing);
    }

    public final void onInterstitialFinished(boolean shown) {
        this.waitingForInterstitial = false;
        // An ad that closed before it was shown counts as a failure, which re-enables the start
        // button.
        if (!shown) {
            onAdFailed("closed before it was shown");
            return;
        }
        this.completionTask = new SupportDelayedAction(this, 1);
        // Posted rather than run inline, so completion happens after the ad callback has returned.
        this.handler.post(this.completionTask);
    }

    public final void onAdFailed(String message) {
        Log.w("SupportActivity", "Ad failed: " + message);
        this.waitingForInterstitial = false;
        // Null once an earlier failure has already cleared it.
        if (this.interstitialTimeout != null) {
            this.handler.removeCallbacks(this.interstitialTimeout);
            this.interstitialTimeout = null;
        }
        this.binding.statusText.setText(getString(R.string.support_failed, message));
        this.binding.startButton.setEnabled(true);
    }

    /**
     * Closing shows an ad on the way out when one is already loaded.
     */
    public final boolean shouldShowAd() {
        // Example: with a loaded interstitial and no support run pending, this is true. During
        // startSupport's wait it is false, so closing does not send a second show request.
        return AdManager.interstitialSlot.ready && !this.waitingForInterstitial;
    }

    public final void showAd() {
        AdManager.request(AdAction.SHOW, this);
        // Finishes right after asking for the ad, so the screen closes whether or not the ad
        // appears.
        finish();
    }
}
