package listeners;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;

import mibetro.ads.AdSlot;

/**
 * Forwards the partner's interstitial events to the slot that owns the handler.
 */
public final class InterstitialListener extends SlotListener implements NewInterstitialListener {
    public InterstitialListener(AdSlot slot) {
        super(slot);
    }

    @Override
    public final void onClosed() {
        // An interstitial gives no completeView; the slot uses the video-completed callback.
        this.slot.onClosed(null, "onClosed");
    }
}
