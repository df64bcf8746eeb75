package listeners;

import com.mbridge.msdk.out.BaseAdListener;

import mibetro.ads.AdSlot;

/**
 * Forwards the partner's events shared by its interstitial and rewarded listeners to the slot that
 * owns the handler.
 */
abstract class SlotListener implements BaseAdListener {
    public final AdSlot slot;

    SlotListener(AdSlot slot) {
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
}
