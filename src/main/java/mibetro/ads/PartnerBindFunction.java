package mibetro.ads;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import listeners.InterstitialListener;
import listeners.RewardListener;

/**
 * Three-argument bind function. Kind 0 builds a partner interstitial handler and any other kind
 * builds a rewarded video handler. Both are wrapped in a PartnerAdHandle.
 */
public final class PartnerBindFunction extends ef.h_2 implements df.q_2 {

    public final int kind;

    public PartnerBindFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object b(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) p0;
                Placement placement = (Placement) p1;
                AdSlot adSlot = (AdSlot) p2;
                ef.i.e(activity, "p0");
                ef.i.e(placement, "p1");
                ef.i.e(adSlot, "p2");
                ((InterstitialBinder) this.b).getClass();
                MBNewInterstitialHandler mBNewInterstitialHandler = new MBNewInterstitialHandler(activity, placement.placementId, placement.unitId);
                // The slot is passed as the target for this handler's partner events.
                mBNewInterstitialHandler.setInterstitialVideoListener(new InterstitialListener(adSlot));
                return new PartnerAdHandle(mBNewInterstitialHandler);
            default:
                Activity activity2 = (Activity) p0;
                Placement placement2 = (Placement) p1;
                AdSlot adSlot2 = (AdSlot) p2;
                ef.i.e(activity2, "p0");
                ef.i.e(placement2, "p1");
                ef.i.e(adSlot2, "p2");
                ((RewardedBinder) this.b).getClass();
                MBRewardVideoHandler mBRewardVideoHandler = new MBRewardVideoHandler(activity2, placement2.placementId, placement2.unitId);
                // Rewarded handlers get their listener the same way, with the slot as the event
                // target.
                mBRewardVideoHandler.setRewardVideoListener(new RewardListener(7, adSlot2));
                return new PartnerAdHandle(mBRewardVideoHandler);
        }
    }
}
