package o5;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.aksports.live.activities.TvActivity;

import fragments.ListFragment;

import n5.ResourceIds;

import n7.Transactions;

import v5.BaseListFragment;
import v5.FavouritesFragment;

import viewmodels.ListViewModel;

/**
 * Click handler for the TV header and drawer. Any action above 5 refreshes the active list.
 */
public final class TvClickListener implements View.OnClickListener {
    public final int action;
    public final TvActivity activity;

    public TvClickListener(TvActivity tvActivity, int action) {
        this.action = action;
        this.activity = tvActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TvActivity tvActivity = this.activity;
        switch (action) {
            case 0:
                ((DrawerLayout) tvActivity.rootBinding.drawer).open();
                return;
            case 1: {
                int instanceCount = TvActivity.instanceCount;
                tvActivity.openMenu();
                return;
            }
            case 2:
                // The categories view model gets a TvCallbacks listener, and the fragment is
                // added, only on first open. Both are reused afterwards.
                if (tvActivity.categoriesFragment == null) {
                    ((ListViewModel) new ViewModelProvider(tvActivity).get("categories", ListViewModel.class)).callback = new TvCallbacks(tvActivity, 0);
                    tvActivity.categoriesFragment = ListFragment.newInstance("categories");
                    FragmentManager fragmentManager = tvActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
                    transaction.replace(ResourceIds.categories_fragment_container, tvActivity.categoriesFragment);
                    transaction.commit();
                }
                // Other tab flags and containers are cleared so only categories shows.
                tvActivity.favouritesShown = false;
                tvActivity.homeShown = false;
                tvActivity.sportsShown = false;
                // sportOpen is cleared but sportSelected is kept, so case 3 can later reopen the
                // chosen sport.
                tvActivity.sportOpen = false;
                ((FragmentContainerView) tvActivity.containers.home).setVisibility(8);
                ((FragmentContainerView) tvActivity.containers.sports).setVisibility(8);
                ((FragmentContainerView) tvActivity.containers.sportChannels).setVisibility(8);
                ((FragmentContainerView) tvActivity.containers.favourites).setVisibility(8);
                tvActivity.currentTitle = "Categories";
                ((TextView) tvActivity.header.title).setText("Categories");
                // Reopen the selected category's channels if one was chosen before
                if (!tvActivity.categorySelected || tvActivity.categoryOpen) {
                    // Reached when nothing is selected or the channels are already open, so a
                    // second press goes from the channels back to the list.
                    tvActivity.categoryOpen = false;
                    tvActivity.categorySelected = false;
                    tvActivity.activeList = tvActivity.categoriesFragment;
                    ((FragmentContainerView) tvActivity.containers.categories).setVisibility(0);
                    ((FragmentContainerView) tvActivity.containers.categoryChannels).setVisibility(8);
                } else {
                    tvActivity.categoryOpen = true;
                    tvActivity.activeList = tvActivity.categoryChannels;
                    // The config's current source follows the reopened channel list.
                    tvActivity.config.currentSource = tvActivity.categoryChannels.searchSource;
                    ((TextView) tvActivity.header.title).setText(tvActivity.categoryTitle);
                    ((FragmentContainerView) tvActivity.containers.categories).setVisibility(8);
                    ((FragmentContainerView) tvActivity.containers.categoryChannels).setVisibility(0);
                }
                // Search mode 0 clears any filter on the categories list.
                if (tvActivity.searchMode == 0) {
                    tvActivity.categoriesFragment.search("");
                    return;
                }
                return;
            case 3:
                // Same first-open setup as categories, with enabled set and callback kind 4.
                if (tvActivity.sportsFragment == null) {
                    ListViewModel listViewModel = (ListViewModel) new ViewModelProvider(tvActivity).get("sports", ListViewModel.class);
                    listViewModel.enabled = true;
                    listViewModel.callback = new TvCallbacks(tvActivity, 4);
                    tvActivity.sportsFragment = ListFragment.newInstance("sports");
                    FragmentManager fragmentManager = tvActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
                    transaction.replace(ResourceIds.sports_fragment_container, tvActivity.sportsFragment);
                    transaction.commit();
                }
                tvActivity.favouritesShown = false;
                tvActivity.homeShown = false;
                // categoryOpen is cleared but categorySelected is kept, so case 2 can later reopen
                // the chosen category.
                tvActivity.categoryOpen = false;
                // BackPressCallback reads sportsShown to choose where back goes from this tab.
                tvActivity.sportsShown = true;
                ((FragmentContainerView) tvActivity.containers.home).setVisibility(8);
                ((FragmentContainerView) tvActivity.containers.categories).setVisibility(8);
                ((FragmentContainerView) tvActivity.containers.categoryChannels).setVisibility(8);
                ((FragmentContainerView) tvActivity.containers.favourites).setVisibility(8);
                tvActivity.currentTitle = "Sports";
                ((TextView) tvActivity.header.title).setText("Sports");
                if (!tvActivity.sportSelected || tvActivity.sportOpen) {
                    tvActivity.sportOpen = false;
                    tvActivity.sportSelected = false;
                    tvActivity.activeList = tvActivity.sportsFragment;
                    ((FragmentContainerView) tvActivity.containers.sports).setVisibility(0);
                    ((FragmentContainerView) tvActivity.containers.sportChannels).setVisibility(8);
                } else {
                    tvActivity.sportOpen = true;
                    tvActivity.activeList = tvActivity.sportChannels;
                    tvActivity.config.currentSource = tvActivity.sportChannels.searchSource;
                    ((TextView) tvActivity.header.title).setText(tvActivity.sportTitle);
                    ((FragmentContainerView) tvActivity.containers.sports).setVisibility(8);
                    ((FragmentContainerView) tvActivity.containers.sportChannels).setVisibility(0);
                }
                if (tvActivity.searchMode == 0) {
                    tvActivity.sportsFragment.search("");
                    return;
                }
                return;
            case 4:
                ((ImageView) tvActivity.header.searchClose).setVisibility(0);
                ((EditText) tvActivity.header.searchInput).setVisibility(0);
                ((EditText) tvActivity.header.searchInput).setFocusable(true);
                ((EditText) tvActivity.header.searchInput).requestFocus();
                ((InputMethodManager) tvActivity.getSystemService("input_method")).showSoftInput((EditText) tvActivity.header.searchInput, 1);
                return;
            case 5: {
                int instanceCount = TvActivity.instanceCount;
                // Same steps as the phone's favourites menu item, but sets the header title and
                // does not rebuild a menu.
                tvActivity.favouritesFragment = new FavouritesFragment();
                FragmentManager fragmentManager = tvActivity.getSupportFragmentManager();
                FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
                transaction.replace(ResourceIds.fav_fragment_container, tvActivity.favouritesFragment);
                transaction.commit();
                tvActivity.favouritesShown = true;
                ((FragmentContainerView) tvActivity.containers.favourites).setVisibility(0);
                if (tvActivity.subFragment != null) {
                    tvActivity.closeSubFragment();
                }
                if (tvActivity.detailFragment != null) {
                    tvActivity.closeDetailFragment();
                }
                ((TextView) tvActivity.header.title).setText("Favourites");
                return;
            }
            default:
                // Nothing is refreshed when no list is active.
                BaseListFragment activeList = tvActivity.activeList;
                if (activeList != null) {
                    activeList.refresh();
                    return;
                }
                return;
        }
    }
}
