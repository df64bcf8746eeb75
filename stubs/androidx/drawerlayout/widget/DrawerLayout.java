// Stand-in for AndroidX DrawerLayout: a FrameLayout whose side child (layout_gravity start/end) is the drawer, VISIBLE when open, GONE when closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The absolute horizontal side (LEFT or RIGHT) that a child is laid against, or 0. */
    private int side(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams)) {
            return 0;
        }
        return side(((FrameLayout.LayoutParams) params).gravity);
    }

    private int side(int gravity) {
        if (gravity == Gravity.NO_GRAVITY || gravity == -1) {
            return 0;
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT ? horizontal : 0;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Drawers start closed.
        if (side(child) != 0) {
            child.setVisibility(View.GONE);
        }
    }

    /** The drawer child on the side of gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = side(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (wanted != 0 && side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Opens the start drawer. */
    public void open() {
        View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(View.VISIBLE);
            drawer.bringToFront();
        }
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    /** Closes every drawer. */
    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) != 0) {
                closeDrawer(child, true);
            }
        }
    }

    /** Lock mode of a drawer: always 0 (unlocked). */
    public int getDrawerLockMode(View drawer) {
        return 0;
    }

    public void closeDrawer(View drawer, boolean animate) {
        drawer.setVisibility(View.GONE);
    }
}
