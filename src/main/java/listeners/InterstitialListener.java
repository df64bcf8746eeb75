package listeners;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;

import mibetro.ads.AdSlot;

/**
 * Forwards the partner's interstitial events to the slot that owns the handler.
 */
public final class InterstitialListener implements NewInterstitialListener {
    public final AdSlot slot;

    public InterstitialListener(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final void onLoaded() {
        this.slot.onLoaded();
    }

    @Override
    public final void onLoadFailed(String message) {
        this.slot.onLoadFailed(message);
    }

    @Override
    public final void onShown() {
        this.slot.onShown();
    }

    @Override
    public final void onShowFailed(String message) {
        this.slot.onShowFailed(message);
    }

    @Override
    public final void onClicked() {
        this.slot.onAdClicked();
    }

    @Override
    public final void onVideoCompleted() {
        this.slot.onVideoCompleted();
    }

    @Override
    public final void onClosed() {
        // An interstitial gives no completeView; the slot uses the video-completed callback.
        this.slot.onClosed(null, "onClosed");
    }
}
