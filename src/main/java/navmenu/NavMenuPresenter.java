package navmenu;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out a navigation drawer's header and menu; the menu is padded clear of the system bars.
 */
public class NavMenuPresenter {
    public final ViewGroup headerLayout;
    public final View menuView;
    public int topInset;
    // The drawer is drawn under the status bar, so an empty header leaves the menu to clear it.
    public boolean behindStatusBar = true;

    public NavMenuPresenter(ViewGroup headerLayout, View menuView) {
        this.headerLayout = headerLayout;
        this.menuView = menuView;
    }
}
