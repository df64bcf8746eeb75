// Stand-in for the ad network's rewarded video handler (see BaseAdHandler); no ad is watched, so no reward is earned.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler extends BaseAdHandler {
    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void reportClosed() {
        ((RewardVideoListener) listener).onClosed(false);
    }
}
