/*
 * Checks NavigationView's window-inset handling and a Delegate that closes a DrawerLayout drawer.
 * Dispatching system-window insets is expected to record them in insets, pad the presenter's menu
 * view top and bottom, and consume them. willNotDraw is expected to flip depending on whether an
 * insetForeground is set and the insets are non-zero. When a header child exists, it receives the
 * top inset instead of the menu.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelegateInsetsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static WindowInsets insets(int top, int bottom) {
        // Only top and bottom system-window values are set; left and right stay zero.
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, bottom)).build();
    }

    @Test
    public void insetsPadTheMenuAndAreConsumed() {
        NavigationView navigationView = new NavigationView(app);
        View menu = navigationView.presenter.menuView;

        // The returned insets are what a parent would pass on, so zeros show the view consumed
        // them.
        WindowInsets left = navigationView.dispatchApplyWindowInsets(insets(50, 30));

        assertEquals(new Rect(0, 50, 0, 30), navigationView.insets);
        assertEquals(50, menu.getPaddingTop());
        assertEquals(30, menu.getPaddingBottom());
        assertEquals(0, left.getSystemWindowInsetTop());
        assertEquals(0, left.getSystemWindowInsetBottom());
        // With no insetForeground the view has nothing to paint, so willNotDraw stays true.
        assertTrue(navigationView.willNotDraw());

        // A semi-transparent foreground makes the view draw, and the menu's bottom padding follows
        // the new value of 10.
        navigationView.insetForeground = new ColorDrawable(0x66000000);
        navigationView.dispatchApplyWindowInsets(insets(50, 10));
        assertEquals(50, menu.getPaddingTop());
        assertEquals(10, menu.getPaddingBottom());
        assertFalse(navigationView.willNotDraw());

        // Zero insets clear the padding and turn drawing off again, even with a foreground set.
        navigationView.dispatchApplyWindowInsets(insets(0, 0));
        assertEquals(0, menu.getPaddingTop());
        assertTrue(navigationView.willNotDraw());
    }

    @Test
    public void aHeaderTakesTheTopInsetInsteadOfTheMenu() {
        NavigationView navigationView = new NavigationView(app);
        View headerChild = new View(app);
        int[] headerTop = {-1};
        // Records the top inset the header child receives and passes the insets on unchanged.
        headerChild.setOnApplyWindowInsetsListener((view, insets) -> {
            headerTop[0] = insets.getSystemWindowInsetTop();
            return insets;
        });
        navigationView.presenter.headerLayout.addView(headerChild);

        navigationView.dispatchApplyWindowInsets(insets(50, 30));

        // With a header present the menu gets no top padding but still gets the bottom 30.
        assertEquals(0, navigationView.presenter.menuView.getPaddingTop());
        assertEquals(30, navigationView.presenter.menuView.getPaddingBottom());
        assertEquals(50, headerTop[0]);
    }

    @Test
    public void onDrawerClose_closesAnOpenDrawerOnce() {
        DrawerLayout drawerLayout = new DrawerLayout(app);
        View drawer = new View(app);
        drawerLayout.addView(drawer, new FrameLayout.LayoutParams(100, 100, Gravity.START));
        // The drawer is opened before the Delegate is built, so the first close finds it open.
        drawerLayout.open();
        Delegate dismiss = new Delegate(drawerLayout);

        // The first close returns true and hides the drawer view; the second returns false since
        // nothing is open any more.
        assertTrue(dismiss.onDrawerClose(drawer));
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(dismiss.onDrawerClose(drawer));
    }
}
