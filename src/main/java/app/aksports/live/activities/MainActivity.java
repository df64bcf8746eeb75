/*
 * Runs the phone home screen as one activity that switches fragment containers by visibility and
 * tracks what is in front with flags for the tab, details, favourites and search. onCreate places
 * the home list, and showHome may add the live player. The bottom navigation, menu items, search
 * field and back press reach these methods through listener objects. currentFragment names the
 * list that search and back act on, so each method that changes what is shown also updates it and
 * the toolbar arrow. handleBack, updateMenu and closeFavourites decide from these flags, so they
 * must stay in step with the containers.
 */
package app.aksports.live.activities;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.aksports.live.R;
import app.aksports.live.app.AppConfig;
import app.aksports.live.app.ProApplication;

import b6.PlayerFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fragments.ChannelHost;
import fragments.DetailFragment;
import fragments.ListFragment;

import java.util.concurrent.Future;

import listeners.ActivityCallback;

import n7.Transactions;

import o5.BackPressCallback;
import o5.FavouritesMenuItemListener;
import o5.SearchCollapseListener;

import v5.BaseListFragment;
import v5.FavouritesFragment;

import viewmodels.ListViewModel;

/**
 * The phone home screen: Home (the live stream over the home list), Sports and Categories tabs,
 * each list opening a group's channels, plus favourites and search.
 */
public class MainActivity extends AppCompatActivity implements ChannelHost {
    /**
     * Looks up each container once; it must be built after setContentView, or every view would be
     * null.
     */
    public static final class Containers {
        public final FragmentContainerView homeContainer;
        public final FragmentContainerView liveContainer;
        public final FragmentContainerView sportsContainer;
        public final FragmentContainerView sportDetailContainer;
        public final FragmentContainerView categoriesContainer;
        public final FragmentContainerView categoryDetailContainer;
        public final FragmentContainerView favourites;

        Containers(MainActivity activity) {
            homeContainer = activity.findViewById(R.id.home_container);
            liveContainer = activity.findViewById(R.id.live_container);
            sportsContainer = activity.findViewById(R.id.sports_fragment_container);
            sportDetailContainer = activity.findViewById(R.id.sport_detail_container);
            categoriesContainer = activity.findViewById(R.id.categories_fragment_container);
            categoryDetailContainer = activity.findViewById(R.id.category_detail_container);
            favourites = activity.findViewById(R.id.fav_fragment_container);
        }
    }

    /**
     * Built after setContentView for the same reason as Containers.
     */
    public static final class AppBar {
        public final Toolbar toolbar;

        AppBar(MainActivity activity) {
            toolbar = activity.findViewById(R.id.toolbar);
        }
    }

    public Containers containers;
    public AppBar appBar;
    public BottomNavigationView navigation;
    public AppConfig config;
    /**
     * Created at field initialization, before onCreate has set the layout.
     */
    public final SearchController searchController = new SearchController(this);
    public MenuItem searchItem;

    public ListFragment homeFragment;
    public ListFragment sportsFragment;
    public ListFragment categoriesFragment;
    public DetailFragment sportDetailFragment;
    public DetailFragment categoryDetailFragment;
    /**
     * The group opened from the home list, in the home list's place.
     */
    public DetailFragment detailFragment;
    public FavouritesFragment favouritesFragment;
    /**
     * The live stream player shown with home.
     */
    public Fragment subFragment;
    /**
     * The list or detail of the tab in front.
     */
    public BaseListFragment currentFragment;

    /**
     * Handles to background loads; the cancel methods call cancel(true), which may interrupt a
     * running task, and then drop the handle.
     */
    public Future<?> pendingSportsRequest;
    public Future<?> pendingCategoriesRequest;

    public String homeTitle;
    public String currentTitle;
    public String sportTitle;
    public String categoryTitle;
    public boolean homeTabSelected;
    public boolean liveTabSelected;
    public boolean sportsTabSelected;
    public boolean sportDetailOpen;
    public boolean sportDetailShown;
    public boolean categoryDetailOpen;
    public boolean categoryDetailShown;
    public boolean favouritesShown;
    /**
     * 0 when no search runs, 1 while a query filters the list in front.
     */
    public int searchMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Falls back to a default config when the application has none yet, so config is set for
        // the rest of the activity.
        config = ProApplication.instance.config != null ? ProApplication.instance.config : new AppConfig();
        containers = new Containers(this);
        appBar = new AppBar(this);
        setActionBar(appBar.toolbar);
        navigation = findViewById(R.id.bottom_navigation);
        navigation.inflateMenu(R.menu.bottom_navigation);
        // One callback object serves both the bottom navigation and the home list's view model.
        ActivityCallback callback = new ActivityCallback(this, 1);
        navigation.setOnItemSelectedListener(callback);
        addBackCallback(new BackPressCallback(this, 0));

        ((ListViewModel) new ViewModelProvider(this).get("home", ListViewModel.class)).callback = callback;
        homeFragment = ListFragment.newInstance("home");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
        transaction.replace(R.id.home_container, homeFragment);
        // commit() schedules the replacement to run later on the main thread, so homeFragment is
        // not yet attached when showHome runs below.
        transaction.commit();
        homeTitle = getString(R.string.app_name);
        currentTitle = homeTitle;
        // showHome sets currentFragment and the toolbar arrow but no title, so the title is set
        // right after it.
        showHome();
        appBar.toolbar.setTitle(currentTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        searchItem = menu.findItem(R.id.action_search);
        // invalidateOptionsMenu makes the activity rebuild the menu, so these listeners and
        // searchItem are set again on each rebuild.
        searchItem.setOnActionExpandListener(new SearchCollapseListener(this));
        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(searchController);
        menu.findItem(R.id.action_refresh).setOnMenuItemClickListener(new FavouritesMenuItemListener(this, 0));
        menu.findItem(R.id.action_favourites).setOnMenuItemClickListener(new FavouritesMenuItemListener(this, 1));
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hidden while favourites are showing; updateMenu calls invalidateOptionsMenu to run this
        // check again.
        menu.findItem(R.id.action_favourites).setVisible(!favouritesShown);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow set by showDetailToolbar arrives as android.R.id.home and acts like back.
        if (id == android.R.id.home) {
            handleBack();
        } else if (id == R.id.action_website) {
            startActivity(new Intent(this, WebActivity.class));
        } else if (id == R.id.action_support) {
            startActivity(new Intent(this, SupportActivity.class));
        } else {
            // Refresh and favourites have their own click listeners set in onCreateOptionsMenu;
            // any other item goes to the superclass.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void openChannel(String channelId, String name) {
        // The channel id picks the streams the player loads; the name becomes the player's title.
        startActivity(new Intent(this, PlayerActivity.class).putExtra("channel_id", channelId).putExtra("channel_name", name));
    }

    public void cancelSportsRequest() {
        // Callers must only call this while a request is pending, because cancel is called on the
        // handle directly.
        pendingSportsRequest.cancel(true);
        pendingSportsRequest = null;
    }

    public void cancelCategoriesRequest() {
        pendingCategoriesRequest.cancel(true);
        pendingCategoriesRequest = null;
    }

    /**
     * Collapses the search field; SearchCollapseListener then ends the search.
     */
    public void closeSearch() {
        if (searchItem != null && searchItem.isActionViewExpanded()) {
            searchItem.collapseActionView();
        }
    }

    public void showHome() {
        homeTabSelected = true;
        sportsTabSelected = false;
        sportDetailShown = false;
        categoryDetailShown = false;
        // The live player is created at most once, and only when the config has a live stream;
        // later calls reuse the same fragment.
        if (subFragment == null && config.liveStream != null) {
            subFragment = PlayerFragment.newInstance(config.liveStream);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
            transaction.replace(R.id.live_container, subFragment);
            transaction.commit();
        }
        // liveTabSelected follows whether a player exists, so with no live stream the live
        // container stays hidden.
        liveTabSelected = subFragment != null;
        containers.liveContainer.setVisibility(liveTabSelected ? View.VISIBLE : View.GONE);
        containers.homeContainer.setVisibility(View.VISIBLE);
        containers.sportsContainer.setVisibility(View.GONE);
        containers.sportDetailContainer.setVisibility(View.GONE);
        containers.categoriesContainer.setVisibility(View.GONE);
        containers.categoryDetailContainer.setVisibility(View.GONE);
        // A group opened from home stays in front of the home list when the tab is shown again,
        // with its up arrow.
        if (detailFragment != null) {
            currentFragment = detailFragment;
            showDetailToolbar();
        } else {
            currentFragment = homeFragment;
            restoreToolbar();
        }
    }

    /**
     * The toolbar of a list: no up arrow.
     */
    public void restoreToolbar() {
        getActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * The toolbar of a detail: an up arrow that goes back.
     */
    public void showDetailToolbar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Rebuilds the menu when favourites open or close. An open search ends first on the list it
     * filters, as collapsing the field does; the tabs hide while favourites or a home group show.
     */
    public void updateMenu() {
        // The search is ended on currentFragment before any caller changes it, and the list is
        // searched again with an empty query.
        if (searchItem != null && searchItem.isActionViewExpanded()) {
            closeSearch();
            currentFragment.search("");
        }
        navigation.setVisibility(favouritesShown || detailFragment != null ? View.GONE : View.VISIBLE);
        invalidateOptionsMenu();
    }

    /**
     * Stops the live stream and removes its player.
     */
    public void closeSubFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
        // Called only while a live player exists.
        transaction.remove(subFragment);
        transaction.commit();
        // Clearing subFragment lets showHome create a new player the next time home is shown.
        subFragment = null;
        liveTabSelected = false;
        containers.liveContainer.setVisibility(View.GONE);
    }

    /**
     * Puts the home list back in place of the group opened from it, and the tabs with it.
     */
    public void closeDetailFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
        // The home list goes back into the same container the detail took; no back stack entry is
        // added, so the system back stack has nothing to undo.
        transaction.replace(R.id.home_container, homeFragment);
        transaction.commit();
        detailFragment = null;
        navigation.setVisibility(View.VISIBLE);
        currentFragment = homeFragment;
        restoreToolbar();
        appBar.toolbar.setTitle(currentTitle);
    }

    /**
     * Closes favourites and returns to the tab below them; when home is the tab, showHome runs
     * again to restore its containers and currentFragment.
     */
    void closeFavourites() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
        transaction.remove(favouritesFragment);
        transaction.commit();
        favouritesFragment = null;
        favouritesShown = false;
        containers.favourites.setVisibility(View.GONE);
        if (homeTabSelected) {
            showHome();
        }
        // Favourites may have set their own title, so the tab's title is put back.
        appBar.toolbar.setTitle(currentTitle);
        // updateMenu shows the tabs again and, through onPrepareOptionsMenu, brings back the
        // favourites item.
        updateMenu();
    }

    /**
     * Back closes one layer: the search field, favourites, a filtered detail's search, the home
     * group, an open tab detail (as its tab pressed again does), a tab (to home); then finishes.
     */
    public void handleBack() {
        if (searchItem != null && searchItem.isActionViewExpanded()) {
            closeSearch();
        } else if (favouritesShown) {
            closeFavourites();
        } else if (currentFragment instanceof DetailFragment && ((DetailFragment) currentFragment).handleBack()) {
            return;
        } else if (homeTabSelected) {
            if (detailFragment != null) {
                closeDetailFragment();
            } else {
                finish();
            }
        } else if (sportsTabSelected && sportDetailShown) {
            navigation.findViewById(R.id.navigation_sports).performClick();
        } else if (!sportsTabSelected && categoryDetailShown) {
            navigation.findViewById(R.id.navigation_categories).performClick();
        } else {
            // Any other case returns to home through its navigation item.
            navigation.findViewById(R.id.navigation_home).performClick();
        }
    }
}
