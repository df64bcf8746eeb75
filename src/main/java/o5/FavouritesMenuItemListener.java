/*
 * Handles two menu items on the main screen, chosen by action: 0 refreshes whichever list is in
 * front, and any other value opens the favourites panel. Opening favourites puts a fresh fragment
 * in the favourites container and marks it shown. It then closes any open sub or detail fragment,
 * retitles the toolbar and asks the activity to rebuild its menu.
 */
package o5;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.aksports.live.activities.MainActivity;

import n5.ResourceIds;

import n7.Transactions;

import v5.BaseListFragment;
import v5.FavouritesFragment;

import fragments.DetailFragment;

public final class FavouritesMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int action;
    public final MainActivity activity;

    public FavouritesMenuItemListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                // Refresh whichever list is currently in front
                FavouritesFragment favouritesFragment = mainActivity.favouritesFragment;
                // Priority is favourites, then detail, then the current list fragment; with none
                // present the click is still consumed and nothing is refreshed.
                if (favouritesFragment != null) {
                    favouritesFragment.refresh();
                } else {
                    DetailFragment detailFragment = mainActivity.detailFragment;
                    if (detailFragment != null) {
                        detailFragment.refresh();
                    } else {
                        BaseListFragment listFragment = mainActivity.currentFragment;
                        if (listFragment != null) {
                            listFragment.refresh();
                        }
                    }
                }
                return true;
            default:
                // A new fragment is created on every open, so earlier favourites state is not
                // reused, and replace swaps out whatever the container held.
                mainActivity.favouritesFragment = new FavouritesFragment();
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
                transaction.replace(ResourceIds.fav_fragment_container, mainActivity.favouritesFragment);
                transaction.commit();
                mainActivity.favouritesShown = true;
                mainActivity.containers.favourites.setVisibility(View.VISIBLE);
                if (mainActivity.subFragment != null) {
                    mainActivity.closeSubFragment();
                }
                if (mainActivity.detailFragment != null) {
                    mainActivity.closeDetailFragment();
                }
                mainActivity.appBar.toolbar.setTitle("Favourites");
                // Called after all the flag and view changes above, so the menu is rebuilt from
                // the activity's state with favourites open.
                mainActivity.updateMenu();
                return true;
        }
    }
}
