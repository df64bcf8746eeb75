/*
 * Shows a progress indicator while the backend's "config" is fetched. A parsed config is stored on
 * the application, and the activity then hands over to TvActivity or MainActivity and finishes. A
 * failed fetch or unreadable JSON swaps the progress for an error layout instead. Its three
 * buttons share one listener class, told apart by the indexes 0, 1 and 2, and startLoading is
 * public so the listener can start the fetch again.
 */
package app.aksports.live.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.aksports.live.R;
import app.aksports.live.app.AppConfig;
import app.aksports.live.app.ProApplication;
import app.aksports.live.net.Api;

import mibetro.ads.AdManager;

import o5.SplashClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the config, then opens the TV or the phone home screen.
 */
public class SplashActivity extends Activity {
    /**
     * Holds the two views that startLoading toggles; they are looked up once, after
     * setContentView.
     */
    public static final class Binding {
        public final LinearLayout errorLayout;
        public final View progress;

        Binding(Activity activity) {
            errorLayout = activity.findViewById(R.id.errorLayout);
            progress = activity.findViewById(R.id.progress);
        }
    }

    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        binding = new Binding(this);
        findViewById(R.id.retry_button).setOnClickListener(new SplashClickListener(this, 0));
        findViewById(R.id.wifi_button).setOnClickListener(new SplashClickListener(this, 1));
        findViewById(R.id.operator_button).setOnClickListener(new SplashClickListener(this, 2));
        startLoading();
    }

    /**
     * Runs again on each retry. The Api callback arrives on the main looper, so the views can be
     * changed directly inside it.
     */
    public void startLoading() {
        binding.progress.setVisibility(View.VISIBLE);
        Api.get("config", (response, success) -> {
            AppConfig config = null;
            if (success) {
                try {
                    config = AppConfig.parse(new JSONObject(response));
                } catch (JSONException ignored) {
                    // An unreadable config fails like an unreachable backend.
                }
            }
            if (config == null) {
                binding.progress.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Stored before the next activity starts, because TvActivity and WebActivity read
            // ProApplication.instance.config in their onCreate.
            ProApplication.instance.config = config;
            ProApplication.instance.shareLink = config.shareLink;
            boolean tv = (Boolean) AdManager.tvGuard.tvCheck.invoke(this);
            startActivity(new Intent(this, tv ? TvActivity.class : MainActivity.class));
            // Finishing takes the splash off the back stack, so back from the home screen does not
            // return here.
            finish();
        });
    }
}
