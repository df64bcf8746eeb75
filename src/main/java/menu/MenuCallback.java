package menu;

import android.view.MenuItem;

/** Told when an item of a MenuModel is picked. */
public interface MenuCallback {
    /** Returns true when the selection is consumed and the item must not become selected. */
    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);

    void onMenuSelected(MenuModel menu);
}
