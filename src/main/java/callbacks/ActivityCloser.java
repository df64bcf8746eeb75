package callbacks;

import android.app.Activity;

/**
 * Function that finishes the activity it is given.
 */
public final class ActivityCloser implements df.l_2 {
    public ActivityCloser(int kind) {
    }

    @Override
    public final Object a(Object activity) {
        ((Activity) activity).finish();
        return pe.l_2.a;
    }
}
