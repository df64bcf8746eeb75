/*
 * Serves the support screen's buttons, by action: 0 shows an ad when shouldShowAd says one is due
 * and otherwise finishes the screen, 1 and 2 select the first or second option binding, and any
 * other value starts the support flow.
 */
package o5;

import android.view.View;

import app.aksports.live.activities.SupportActivity;

public final class SupportClickListener implements View.OnClickListener {
    public final int action;
    public final SupportActivity activity;

    public SupportClickListener(SupportActivity supportActivity, int action) {
        this.action = action;
        this.activity = supportActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SupportActivity supportActivity = this.activity;
        switch (action) {
            case 0: {
                if (!supportActivity.shouldShowAd()) {
                    supportActivity.finish();
                    return;
                } else {
                    supportActivity.showAd();
                    return;
                }
            }
            case 1:
                supportActivity.selectOption(supportActivity.binding.firstOption);
                return;
            case 2:
                supportActivity.selectOption(supportActivity.binding.secondOption);
                return;
            default: {
                supportActivity.startSupport();
                return;
            }
        }
    }
}
