/*
 * Serves the splash screen's error buttons, by action: 0 hides the error layout and restarts
 * loading, 1 opens the Wi-Fi settings screen, and any other value opens the mobile network
 * operator settings. Settings launches swallow any exception, so a device without that screen
 * ignores the tap.
 */
package o5;

import android.content.Intent;
import android.view.View;

import app.aksports.live.activities.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final int action;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SplashActivity splashActivity = this.activity;
        switch (action) {
            case 0:
                splashActivity.binding.errorLayout.setVisibility(View.GONE);
                splashActivity.startLoading();
                return;
            case 1: {
                splashActivity.getClass();
                try {
                    splashActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            default: {
                splashActivity.getClass();
                try {
                    splashActivity.startActivity(new Intent("android.settings.NETWORK_OPERATOR_SETTINGS"));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        }
    }
}
