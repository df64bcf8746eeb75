package callbacks;

import android.app.Activity;

/**
 * Function that finishes the activity it is given.
 */
public final class ActivityCloser implements df.l_2 {
    public final int kind;

    public ActivityCloser(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object activity) {
        ((Activity) activity).finish();
        return pe.l_2.a;
    }
}
