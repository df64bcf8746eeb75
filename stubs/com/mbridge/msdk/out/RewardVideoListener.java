// Stand-in for the ad network's rewarded video listener.
package com.mbridge.msdk.out;

public interface RewardVideoListener extends BaseAdListener {
    /** completeView: the user watched enough to earn the reward. */
    void onClosed(boolean completeView);
}
