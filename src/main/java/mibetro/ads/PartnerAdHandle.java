package mibetro.ads;

import com.mbridge.msdk.out.BaseAdHandler;

/**
 * Wraps one partner handler, interstitial or rewarded, for the slot that owns it.
 */
public final class PartnerAdHandle {
    public final BaseAdHandler handler;

    public PartnerAdHandle(BaseAdHandler handler) {
        this.handler = handler;
    }
}
