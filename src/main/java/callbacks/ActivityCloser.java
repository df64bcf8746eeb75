package callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function that finishes the activity it is given.
 */
public final class ActivityCloser implements Function1 {
    public ActivityCloser(int kind) {
    }

    @Override
    public final Object invoke(Object activity) {
        ((Activity) activity).finish();
        return Unit.INSTANCE;
    }
}
