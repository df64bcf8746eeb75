// Stand-in for the ad network's interstitial handler (see BaseAdHandler).
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.BaseAdHandler;

/**
 * The constructor ignores all three arguments, which the ad SDK's own handler uses.
 */
public class MBNewInterstitialHandler extends BaseAdHandler {
    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void reportClosed() {
        ((NewInterstitialListener) listener).onClosed();
    }
}
