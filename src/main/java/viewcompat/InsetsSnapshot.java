/*
 * Holds one WindowInsets together with an InsetsImpl over the same object. The four getters read
 * the system window insets directly, while consuming them or bundling them into an InsetValues
 * goes through impl.
 */
package viewcompat;

import android.view.WindowInsets;

/**
 * The system window insets of one insets pass, over the framework's WindowInsets.
 */
public class InsetsSnapshot {
    public final WindowInsets insets;
    public final InsetsImpl impl;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int getLeft() {
        return this.insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return this.insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return this.insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return this.insets.getSystemWindowInsetBottom();
    }
}
