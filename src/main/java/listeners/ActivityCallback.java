/*
 * Opens a group's channel list in MainActivity, choosing where by kind. For kinds 2 and 3 it first
 * requests the group's channels through Api.get and keeps the pending request on the activity; the
 * response callback clears that field, passes the response to the new DetailFragment, records the
 * fragment, title and open flags, shows the fragment and swaps the tab's container for the detail
 * container. Other kinds show the detail over the home container at once and hide the bottom
 * navigation. show replaces the container's fragment, makes it the current fragment and puts the
 * toolbar in detail mode titled with the group name.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.aksports.live.R;
import app.aksports.live.activities.MainActivity;
import app.aksports.live.net.Api;

import fragments.DetailFragment;

import n7.Transactions;

import navbar.PartnerAdHandle;

import viewmodels.ListCallback;

/**
 * MainActivity's bottom navigation listener and list callback. A group opens its channels: kind 2
 * in the categories tab, 3 in the sports tab (once its channels have arrived, unless the tab is
 * left first), any other kind over the home list.
 */
public final class ActivityCallback implements PartnerAdHandle, ListCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity mainActivity, int kind) {
        this.activity = mainActivity;
        this.kind = kind;
    }

    @Override
    public void onGroupSelected(String groupId, String name) {
        MainActivity mainActivity = this.activity;
        // The fragment's searchSource is set by newInstance, so the request below can use the
        // "channels/<groupId>" path before the fragment is attached.
        DetailFragment detail = DetailFragment.newInstance(groupId);
        switch (this.kind) {
            case 2:
                // Until the response arrives, only the pending request field changes on the
                // activity; the callback then gives the fragment its data before it is shown.
                mainActivity.pendingCategoriesRequest = Api.get(detail.searchSource, (response, success) -> {
                    // Cleared as soon as the response arrives, which marks the request as no
                    // longer pending.
                    mainActivity.pendingCategoriesRequest = null;
                    // success goes to the fragment with the response and is not checked here, so
                    // the detail opens whatever the outcome.
                    detail.onResponse(response, success);
                    mainActivity.categoryDetailFragment = detail;
                    mainActivity.categoryTitle = name;
                    mainActivity.categoryDetailOpen = true;
                    mainActivity.categoryDetailShown = true;
                    show(detail, R.id.category_detail_container, name);
                    // Hiding the group list and showing the detail container is what makes the
                    // replaced fragment visible; the sports branch does the same swap with its own
                    // containers.
                    mainActivity.containers.categoriesContainer.setVisibility(View.GONE);
                    mainActivity.containers.categoryDetailContainer.setVisibility(View.VISIBLE);
                });
                return;
            case 3:
                mainActivity.pendingSportsRequest = Api.get(detail.searchSource, (response, success) -> {
                    mainActivity.pendingSportsRequest = null;
                    detail.onResponse(response, success);
                    mainActivity.sportDetailFragment = detail;
                    mainActivity.sportTitle = name;
                    mainActivity.sportDetailOpen = true;
                    mainActivity.sportDetailShown = true;
                    show(detail, R.id.sport_detail_container, name);
                    mainActivity.containers.sportsContainer.setVisibility(View.GONE);
                    mainActivity.containers.sportDetailContainer.setVisibility(View.VISIBLE);
                });
                return;
            default:
                // Takes the home list's place until closeDetailFragment puts it back; the tabs
                // are hidden meanwhile, so the detail stays the layer in front.
                mainActivity.detailFragment = detail;
                mainActivity.navigation.setVisibility(View.GONE);
                show(detail, R.id.home_container, name);
        }
    }

    void show(DetailFragment detail, int containerId, String title) {
        MainActivity mainActivity = this.activity;
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        // commit only schedules the transaction, so the fragment's view comes later, and the
        // toolbar changes below don't wait for it.
        FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
        transaction.replace(containerId, detail);
        transaction.commit();
        mainActivity.currentFragment = detail;
        mainActivity.showDetailToolbar();
        mainActivity.appBar.toolbar.setTitle(title);
    }
}
