/*
 * Handles the TV screen's header and navigation clicks, by action: open the drawer, open the menu,
 * show categories, show sports, open the search box, open favourites, and for any other value
 * refresh the active list. Categories and sports share one pattern. On first use they create their
 * list fragment and register a callback on the activity-scoped view model. Each click then resets
 * the section flags, hides the other containers, and either shows the list or reopens the channels
 * chosen earlier. activeList, currentTitle and the open and selected flags set here are what the
 * back handler and the refresh branch read later.
 */
package o5;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
                tvActivity.rootBinding.drawer.open();
                return;
            case 1: {
                tvActivity.openMenu();
                return;
            }
            case 2:
                // The categories fragment and its view model callback are created only once, and
                // later clicks reuse them; the view model key matches the categories string passed
                // to the fragment.
                if (tvActivity.categoriesFragment == null) {
                    ((ListViewModel) new ViewModelProvider(tvActivity).get("categories", ListViewModel.class)).callback = new TvCallbacks(tvActivity, 0);
                    tvActivity.categoriesFragment = ListFragment.newInstance("categories");
                    FragmentManager fragmentManager = tvActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
                    transaction.replace(ResourceIds.categories_fragment_container, tvActivity.categoriesFragment);
                    transaction.commit();
                }
                // The other sections are marked hidden and their containers hidden below;
                // currentTitle is what the back handler restores when it closes a panel.
                tvActivity.favouritesShown = false;
                tvActivity.homeShown = false;
                tvActivity.sportsShown = false;
                // sportOpen is cleared but sportSelected is kept, so case 3 can later reopen the
                // chosen sport.
                tvActivity.sportOpen = false;
                tvActivity.containers.home.setVisibility(View.GONE);
                tvActivity.containers.sports.setVisibility(View.GONE);
                tvActivity.containers.sportChannels.setVisibility(View.GONE);
                tvActivity.containers.favourites.setVisibility(View.GONE);
                tvActivity.currentTitle = "Categories";
                tvActivity.header.title.setText("Categories");
                // Reopen the selected category's channels if one was chosen before
                if (!tvActivity.categorySelected || tvActivity.categoryOpen) {
                    tvActivity.categoryOpen = false;
                    tvActivity.categorySelected = false;
                    tvActivity.activeList = tvActivity.categoriesFragment;
                    tvActivity.containers.categories.setVisibility(View.VISIBLE);
                    tvActivity.containers.categoryChannels.setVisibility(View.GONE);
                } else {
                    tvActivity.categoryOpen = true;
                    tvActivity.activeList = tvActivity.categoryChannels;
                    // The config's current source is switched to the reopened list's searchSource,
                    // and the header shows the category title instead of Categories.
                    tvActivity.config.currentSource = tvActivity.categoryChannels.searchSource;
                    tvActivity.header.title.setText(tvActivity.categoryTitle);
                    tvActivity.containers.categories.setVisibility(View.GONE);
                    tvActivity.containers.categoryChannels.setVisibility(View.VISIBLE);
                }
                // Only in search mode 0 is the category list's search cleared with an empty query.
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
                // sportsShown is set true here, while the categories branch clears it; the back
                // handler uses it to choose where back goes from sports.
                tvActivity.categoryOpen = false;
                tvActivity.sportsShown = true;
                tvActivity.containers.home.setVisibility(View.GONE);
                tvActivity.containers.categories.setVisibility(View.GONE);
                tvActivity.containers.categoryChannels.setVisibility(View.GONE);
                tvActivity.containers.favourites.setVisibility(View.GONE);
                tvActivity.currentTitle = "Sports";
                tvActivity.header.title.setText("Sports");
                // Same toggle as categories: a selected sport not yet open is reopened, otherwise
                // the sports list is shown and the selection cleared.
                if (!tvActivity.sportSelected || tvActivity.sportOpen) {
                    tvActivity.sportOpen = false;
                    tvActivity.sportSelected = false;
                    tvActivity.activeList = tvActivity.sportsFragment;
                    tvActivity.containers.sports.setVisibility(View.VISIBLE);
                    tvActivity.containers.sportChannels.setVisibility(View.GONE);
                } else {
                    tvActivity.sportOpen = true;
                    tvActivity.activeList = tvActivity.sportChannels;
                    tvActivity.config.currentSource = tvActivity.sportChannels.searchSource;
                    tvActivity.header.title.setText(tvActivity.sportTitle);
                    tvActivity.containers.sports.setVisibility(View.GONE);
                    tvActivity.containers.sportChannels.setVisibility(View.VISIBLE);
                }
                if (tvActivity.searchMode == 0) {
                    tvActivity.sportsFragment.search("");
                    return;
                }
                return;
            case 4:
                tvActivity.header.searchClose.setVisibility(View.VISIBLE);
                tvActivity.header.searchInput.setVisibility(View.VISIBLE);
                // The input is made focusable before focus is requested, then the keyboard is
                // requested with SHOW_IMPLICIT.
                tvActivity.header.searchInput.setFocusable(true);
                tvActivity.header.searchInput.requestFocus();
                ((InputMethodManager) tvActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(tvActivity.header.searchInput, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 5: {
                // A new favourites fragment replaces the container on every open, and any open sub
                // or detail fragment is closed; currentTitle is not changed, so closing favourites
                // restores the earlier section title.
                tvActivity.favouritesFragment = new FavouritesFragment();
                FragmentManager fragmentManager = tvActivity.getSupportFragmentManager();
                FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
                transaction.replace(ResourceIds.fav_fragment_container, tvActivity.favouritesFragment);
                transaction.commit();
                tvActivity.favouritesShown = true;
                tvActivity.containers.favourites.setVisibility(View.VISIBLE);
                if (tvActivity.subFragment != null) {
                    tvActivity.closeSubFragment();
                }
                if (tvActivity.detailFragment != null) {
                    tvActivity.closeDetailFragment();
                }
                tvActivity.header.title.setText("Favourites");
                return;
            }
            default:
                // Refreshes whatever activeList points at, either a section list or reopened
                // channels; with none set, nothing happens.
                BaseListFragment activeList = tvActivity.activeList;
                if (activeList != null) {
                    activeList.refresh();
                    return;
                }
                return;
        }
    }
}
