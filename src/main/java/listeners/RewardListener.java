package listeners;

import com.mbridge.msdk.out.RewardVideoListener;

import mibetro.ads.AdSlot;

/**
 * Forwards the partner's rewarded video events to the slot that owns the handler.
 */
public final class RewardListener implements RewardVideoListener {
    public final AdSlot slot;

    public RewardListener(int kind, AdSlot slot) {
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
    public final void onClosed(boolean completeView) {
        this.slot.onClosed(Boolean.valueOf(completeView), "onClosed");
    }
}
