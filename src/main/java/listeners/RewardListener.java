package listeners;

import com.mbridge.msdk.out.RewardVideoListener;

import mibetro.ads.AdSlot;

/**
 * Forwards the partner's rewarded video events to the slot that owns the handler.
 */
public final class RewardListener extends SlotListener implements RewardVideoListener {
    public RewardListener(int kind, AdSlot slot) {
        super(slot);
    }

    @Override
    public final void onClosed(boolean completeView) {
        this.slot.onClosed(Boolean.valueOf(completeView), "onClosed");
    }
}
