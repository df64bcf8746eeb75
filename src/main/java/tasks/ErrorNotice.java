package tasks;

import app.aksports.live.activities.SupportActivity;

import mibetro.ads.AdHost;

/**
 * Delivers an ad error message to the host on the main thread.
 */
public final class ErrorNotice implements Runnable {
    public final AdHost host;
    public final String message;

    public ErrorNotice(AdHost host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final void run() {
        ((SupportActivity) this.host).onAdFailed(this.message);
    }
}
