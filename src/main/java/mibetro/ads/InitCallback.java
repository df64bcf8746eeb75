/*
 * Finishes a failed initialization. Kinds 0 and 1 release initInProgress, store the message as
 * initError and send it to any pending request, and kind 1 also logs it.
 */
package mibetro.ads;

import android.util.Log;

public final class InitCallback implements Runnable {

    public final int kind;

    public final String message;

    public InitCallback(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Releasing the flag first lets a later AdManager.initialize call retry.
                AdManager.initInProgress.set(false);
                AdManager.initError = this.message;
                AdManager.notifyPendingError(this.message);
                break;
            case 1:
                AdManager.initInProgress.set(false);
                AdManager.initError = this.message;
                Log.w("MibeTroAds", "initialization failed: ".concat(this.message));
                AdManager.notifyPendingError(this.message);
                break;
            default:
                com.mbridge.msdk.config.component.common.file.a_2.l(this.message);
                break;
        }
    }
}
