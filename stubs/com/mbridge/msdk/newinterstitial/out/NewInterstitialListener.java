// Stand-in for the ad network's interstitial listener.
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.BaseAdListener;

public interface NewInterstitialListener extends BaseAdListener {
    void onClosed();
}
