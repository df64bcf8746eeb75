/*
 * Kotlin function reference used as AdSlot's binder: invoke takes an activity, a placement and the
 * slot, and kind picks the partner handler. Kind 0 builds an MBNewInterstitialHandler, and any
 * other kind builds an MBRewardVideoHandler. Both are built from the placement's placementId and
 * unitId. Each handler gets a listener holding the slot and is wrapped in a PartnerAdHandle.
 */
package mibetro.ads;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import listeners.InterstitialListener;
import listeners.RewardListener;

public final class PartnerBindFunction extends FunctionReferenceImpl implements Function3 {

    public final int kind;

    public PartnerBindFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // The superclass keeps the receiver, owner, name and signature describing the referenced
        // bind method; invoke switches only on kind.
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) p0;
                Placement placement = (Placement) p1;
                AdSlot adSlot = (AdSlot) p2;
                Intrinsics.checkNotNullParameter(activity, "p0");
                Intrinsics.checkNotNullParameter(placement, "p1");
                Intrinsics.checkNotNullParameter(adSlot, "p2");
                ((InterstitialBinder) this.receiver).getClass();
                MBNewInterstitialHandler mBNewInterstitialHandler = new MBNewInterstitialHandler(activity, placement.placementId, placement.unitId);
                // The listener is given the slot, so this handler's events can be routed to it.
                mBNewInterstitialHandler.setInterstitialVideoListener(new InterstitialListener(adSlot));
                return new PartnerAdHandle(mBNewInterstitialHandler);
            default:
                Activity activity2 = (Activity) p0;
                Placement placement2 = (Placement) p1;
                AdSlot adSlot2 = (AdSlot) p2;
                Intrinsics.checkNotNullParameter(activity2, "p0");
                Intrinsics.checkNotNullParameter(placement2, "p1");
                Intrinsics.checkNotNullParameter(adSlot2, "p2");
                ((RewardedBinder) this.receiver).getClass();
                MBRewardVideoHandler mBRewardVideoHandler = new MBRewardVideoHandler(activity2, placement2.placementId, placement2.unitId);
                mBRewardVideoHandler.setRewardVideoListener(new RewardListener(7, adSlot2));
                return new PartnerAdHandle(mBRewardVideoHandler);
        }
    }
}
