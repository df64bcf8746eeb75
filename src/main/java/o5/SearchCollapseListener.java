/*
 * On collapse of a search menu item, defers work by 100 ms on the main thread to an
 * IndexedRunnable tagged 15 that holds this listener; both callbacks return true, so expanding and
 * collapsing always go ahead.
 */
package o5;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import app.aksports.live.activities.MainActivity;

import h2.IndexedRunnable;

public final class SearchCollapseListener implements MenuItem.OnActionExpandListener {
    public final MainActivity activity;

    public SearchCollapseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(15, this), 100);
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }
}
