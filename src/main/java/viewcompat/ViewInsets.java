package viewcompat;

import android.view.View;

public final class ViewInsets {

    private ViewInsets() {
    }

    /**
     * Passes the insets down to view and its children.
     */
    public static void dispatchApplyInsets(View view, InsetsSnapshot insets) {
        view.dispatchApplyWindowInsets(insets.insets);
    }
}
