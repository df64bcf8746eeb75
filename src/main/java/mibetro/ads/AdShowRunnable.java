/*
 * Shows the partner ad a slot holds once the slot has loaded; an exception from show() goes to the
 * slot's onShowFailed instead of reaching the thread that runs this.
 */
package mibetro.ads;

import android.util.Log;

/**
 * Shows the slot's ad once it has loaded for a waiting show request (AdSlot.onLoaded).
 */
public final class AdShowRunnable implements Runnable {
    public final AdSlot slot;

    public AdShowRunnable(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final void run() {
        AdSlot adSlot = this.slot;
        PartnerAdHandle partnerAd = adSlot.partnerAd;
        if (partnerAd == null) {
            return;
        }
        Log.d("MibeTroAds", adSlot.type.label + ": loaded, showing");
        try {
            partnerAd.handler.show();
        } catch (Throwable th) {
            String message = th.getMessage();
            // Some throwables have no message, so the class's simple name is passed instead; a
            // bare NullPointerException reports "NullPointerException".
            adSlot.onShowFailed(message == null ? th.getClass().getSimpleName() : message);
        }
    }
}
