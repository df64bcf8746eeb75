package app.aksports.live.activities;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.aksports.live.R;
import app.aksports.live.app.AppConfig;
import app.aksports.live.app.ProApplication;

import fragments.ChannelHost;
import fragments.DetailFragment;
import fragments.ListFragment;

import n7.Transactions;

import o5.BackPressCallback;
import o5.TvClickListener;

import v5.BaseListFragment;
import v5.FavouritesFragment;
import v5.PlaybackController;

import viewmodels.ListCallback;
import viewmodels.ListViewModel;

/**
 * The Android-TV home screen: a drawer, a header with tabs and search, the home, category and
 * sport lists with their channels, favourites, and a playback controller over everything.
 */
public final class TvActivity extends AppCompatActivity implements ChannelHost, ListCallback {
    public TvRootBinding rootBinding;
    public TvHeader header;
    public TvContainers containers;
    public AppConfig config;
    public ListFragment homeFragment;
    public ListFragment categoriesFragment;
    public ListFragment sportsFragment;
    public DetailFragment categoryChannels;
    public DetailFragment sportChannels;
    // The channels of a home group, shown in the home container in place of the home list.
    public DetailFragment detailFragment;
    public Fragment subFragment;
    public FavouritesFragment favouritesFragment;
    public PlaybackController playbackController;
    public BaseListFragment activeList;
    public boolean favouritesShown;
    public boolean homeShown;
    public boolean sportsShown;
    public boolean categorySelected;
    public boolean categoryOpen;
    public boolean sportSelected;
    public boolean sportOpen;
    public String currentTitle;
    public String categoryTitle;
    public String sportTitle;
    // 0: no filter typed, 1: the search field filters the active list.
    public int searchMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A TV window has no options panel by default; the header's menu button opens it.
        requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        setContentView(R.layout.activity_tv);
        AppConfig appConfig = ProApplication.instance.config;
        this.config = appConfig != null ? appConfig : new AppConfig();
        this.rootBinding = new TvRootBinding(this);
        this.header = new TvHeader(this);
        this.containers = new TvContainers(this);
        rootBinding.navigation.setOnItemClickListener((parent, view, position, id) -> {
            rootBinding.drawer.closeDrawers();
            openPage(position);
        });
        header.drawerButton.setOnClickListener(new TvClickListener(this, 0));
        header.menuButton.setOnClickListener(new TvClickListener(this, 1));
        header.categoriesButton.setOnClickListener(new TvClickListener(this, 2));
        header.sportsButton.setOnClickListener(new TvClickListener(this, 3));
        header.searchButton.setOnClickListener(new TvClickListener(this, 4));
        header.favouritesButton.setOnClickListener(new TvClickListener(this, 5));
        header.refreshButton.setOnClickListener(new TvClickListener(this, 6));
        header.homeButton.setOnClickListener(view -> showHome());
        header.searchClose.setOnClickListener(view -> closeSearch());
        header.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                search(text.toString());
            }
        });
        // Home groups come back to onGroupSelected.
        ((ListViewModel) new ViewModelProvider(this).get("home", ListViewModel.class)).callback = this;
        this.homeFragment = ListFragment.newInstance("home");
        show(homeFragment, R.id.tv_home_container);
        showHome();
        addBackCallback(new BackPressCallback(this, 2));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] pages = getResources().getStringArray(R.array.tv_pages);
        for (int i = 0; i < pages.length; i++) {
            menu.add(Menu.NONE, i, i, pages[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        openPage(item.getItemId());
        return true;
    }

    public void openMenu() {
        openOptionsMenu();
    }

    // Page 0 is the website, page 1 the support screen.
    private void openPage(int page) {
        startActivity(new Intent(this, page == 0 ? WebActivity.class : SupportActivity.class));
    }

    private void show(Fragment fragment, int containerId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    private void remove(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = Transactions.begin(fragmentManager, fragmentManager);
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * The home tab: the home list, or the home group's channels while they are open.
     */
    public void showHome() {
        homeShown = true;
        sportsShown = false;
        favouritesShown = false;
        categoryOpen = false;
        sportOpen = false;
        containers.home.setVisibility(View.VISIBLE);
        containers.categories.setVisibility(View.GONE);
        containers.categoryChannels.setVisibility(View.GONE);
        containers.sports.setVisibility(View.GONE);
        containers.sportChannels.setVisibility(View.GONE);
        containers.favourites.setVisibility(View.GONE);
        activeList = detailFragment != null ? detailFragment : homeFragment;
        currentTitle = getString(R.string.tv_home);
        header.title.setText(currentTitle);
    }

    /**
     * A home group opens its channels over the home list; the other tabs are hidden meanwhile, so
     * the channels stay the layer in front.
     */
    @Override
    public void onGroupSelected(String groupId, String name) {
        header.categoriesButton.setVisibility(View.GONE);
        header.sportsButton.setVisibility(View.GONE);
        detailFragment = DetailFragment.newInstance(groupId);
        show(detailFragment, R.id.tv_home_container);
        activeList = detailFragment;
        config.currentSource = detailFragment.searchSource;
        header.title.setText(name);
    }

    /**
     * Puts the home list back in place of the home group's channels.
     */
    public void closeDetailFragment() {
        detailFragment = null;
        show(homeFragment, R.id.tv_home_container);
        header.categoriesButton.setVisibility(View.VISIBLE);
        header.sportsButton.setVisibility(View.VISIBLE);
        activeList = homeFragment;
    }

    public void closeSubFragment() {
        remove(subFragment);
        subFragment = null;
    }

    /**
     * Leaves nothing focused, so the tab button that back clicks next takes the focus.
     */
    public void clearSelection() {
        View focused = getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    /**
     * A channel plays in a controller over the whole screen.
     */
    @Override
    public void openChannel(String channelId, String name) {
        playbackController = PlaybackController.newInstance(channelId, name);
        show(playbackController, R.id.tv_playback_container);
    }

    private void closeSearch() {
        header.searchInput.setText("");
        header.searchInput.setVisibility(View.GONE);
        header.searchClose.setVisibility(View.GONE);
    }

    private void search(String query) {
        searchMode = query.isEmpty() ? 0 : 1;
        if (activeList != null) {
            activeList.search(query);
        }
    }
}
