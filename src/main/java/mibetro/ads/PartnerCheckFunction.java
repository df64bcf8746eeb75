/*
 * Kotlin function reference taking one argument, with kind picking what invoke does. Kind 0 tells
 * whether an activity's class name is in TvAdGuard.adActivityClassNames, and kind 1 tells whether
 * the device acts like a TV. TvAdGuard runs both checks on each resumed activity. The higher kinds
 * hand the argument to their receivers.
 */
package mibetro.ads;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import of.y0_2;

public final class PartnerCheckFunction extends FunctionReferenceImpl implements Function1 {

    public final int kind;

    public PartnerCheckFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) p0;
                Intrinsics.checkNotNullParameter(activity, "p0");
                ((AdActivityFilter) this.receiver).getClass();
                // The match is on the exact runtime class name, so a subclass of a listed activity
                // does not match.
                return Boolean.valueOf(TvAdGuard.adActivityClassNames.contains(activity.getClass().getName()));
            case 1:
                Context context = (Context) p0;
                Intrinsics.checkNotNullParameter(context, "p0");
                ((TvDetector) this.receiver).getClass();
                Object systemService = context.getSystemService(Context.UI_MODE_SERVICE);
                UiModeManager uiModeManager = systemService instanceof UiModeManager ? (UiModeManager) systemService : null;
                // A television UI mode decides the question at once; otherwise package features
                // decide it.
                if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                    return Boolean.TRUE;
                }
                PackageManager packageManager = context.getPackageManager();
                // Example: a device with leanback is a TV. So is a device with neither leanback
                // nor fire_tv that lacks the touchscreen feature. A touchscreen device with
                // neither gives false.
                return Boolean.valueOf(packageManager.hasSystemFeature("android.software.leanback") || packageManager.hasSystemFeature("amazon.hardware.fire_tv") || !packageManager.hasSystemFeature("android.hardware.touchscreen"));
            case 2:
                Throwable th = (Throwable) p0;
                ((y0_2) this.receiver).k(th);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((Set) p0, "p0");
                u4.g_2 owner = (u4.g_2) this.receiver;
                ReentrantLock reentrantLock = owner.d;
                // The lock is held only while the map's values are copied into a list; iteration
                // then runs on the copy without the lock.
                reentrantLock.lock();
                List list;
                try {
                    list = CollectionsKt.toList(owner.c.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator it = list.iterator();
                if (it.hasNext()) {
                    ((u4.l_2) it.next()).getClass();
                    throw null;
                }
                return Unit.INSTANCE;
        }
    }
}
