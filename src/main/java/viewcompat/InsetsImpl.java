/*
 * Wraps one WindowInsets: getSystemInsets copies its four system window insets into an InsetValues
 * in the order left, top, right, bottom, and consumeSystemInsets wraps the consumed copy in a new
 * InsetsSnapshot.
 */
package viewcompat;

import android.view.WindowInsets;

import graphics.InsetValues;

/**
 * Reads and consumes the system window insets of a WindowInsets.
 */
public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getSystemInsets() {
        return new InsetValues(this.insets.getSystemWindowInsetLeft(), this.insets.getSystemWindowInsetTop(), this.insets.getSystemWindowInsetRight(), this.insets.getSystemWindowInsetBottom());
    }

    public InsetsSnapshot consumeSystemInsets() {
        return new InsetsSnapshot(this.insets.consumeSystemWindowInsets());
    }
}
