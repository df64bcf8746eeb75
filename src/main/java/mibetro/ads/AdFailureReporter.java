package mibetro.ads;

import app.aksports.live.activities.SupportActivity;

import tasks.ErrorNotice;

/**
 * Passes an ad failure to the host. Only a failure that a show waited on is reported; a failed
 * background preload is only logged by its slot.
 */
public final class AdFailureReporter {
    public static void report(AdType type, String message, boolean reported) {
        SupportActivity supportActivity = AdManager.currentActivity;
        if (reported && supportActivity != null) {
            AdManager.mainHandler.post(new ErrorNotice(supportActivity, type.label + ": " + message));
        }
    }
}
