/*
 * Drives MainActivity against the stub backend in a phone-mode Robolectric sandbox, checking how
 * tabs, group details, search, favourites, refresh and back move between its containers and
 * fragments. Each test starts from setUp, which opens the splash, follows it into MainActivity and
 * waits until the home list has loaded; tearDown then stops the backend. Lists load in the
 * background, so the tests poll the main looper through TestSupport.waitUntil before asserting on
 * a fragment's shown items. The expected names and counts come from the stub backend's data.
 */
package app.aksports.live.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.SearchView;

import app.aksports.live.R;
import app.aksports.live.TestSupport;

import b6.PlayerFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import v5.BaseListFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;

    /** From the splash, as the app starts, to the loaded home list. */
    @Before
    public void setUp() {
        // backendUp starts a server only when none is stored in the system properties. phone()
        // runs before any activity is built, so the app sees a touchscreen device.
        TestSupport.backendUp();
        TestSupport.phone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainActivity is built from the splash's intent, obtained through
        // SplashActivityTest.next, rather than from a bare intent.
        main = Robolectric.buildActivity(MainActivity.class, SplashActivityTest.next(splash)).setup().get();
        // Every test assumes the home list has finished loading before it starts.
        loaded(main.homeFragment);
    }

    @After
    public void tearDown() {
        // backendDown does nothing when no server is stored, so a test that already took the
        // backend down can still pass through here.
        TestSupport.backendDown();
    }

    /**
     * Polls the main looper for up to 5 s until the list's loaded flag is set; waitUntil fails the
     * test otherwise.
     */
    static void loaded(BaseListFragment list) {
        TestSupport.waitUntil(() -> list.loaded);
    }

    void tab(int id) {
        // Clicks the tab's own view inside the navigation bar, as a tap would, instead of calling
        // a selection method.
        main.navigation.findViewById(id).performClick();
    }

    Menu menu() {
        // Idles the main looper first, so queued work such as a menu rebuild has run before the
        // toolbar menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.appBar.toolbar.getMenu();
    }

    String title() {
        return main.appBar.toolbar.getTitle().toString();
    }

    @Test
    public void tabsSwitchContainersTitlesAndLists() {
        // Home shows both the home list and the live container, whose sub fragment is a
        // PlayerFragment; the two home entries come from the stub backend.
        assertEquals(View.VISIBLE, main.containers.homeContainer.getVisibility());
        assertEquals(View.VISIBLE, main.containers.liveContainer.getVisibility());
        assertTrue(main.subFragment instanceof PlayerFragment);
        assertEquals(2, main.homeFragment.shown.size());

        tab(R.id.navigation_sports);
        // The title changes as soon as the tab is clicked, before the sports list has loaded, and
        // both home containers are hidden.
        assertEquals("Sports", title());
        assertEquals(View.GONE, main.containers.homeContainer.getVisibility());
        assertEquals(View.GONE, main.containers.liveContainer.getVisibility());
        assertEquals(View.VISIBLE, main.containers.sportsContainer.getVisibility());
        loaded(main.sportsFragment);
        assertEquals("Live Football", main.sportsFragment.shown.get(0).optString("name"));

        tab(R.id.navigation_categories);
        assertEquals("Categories", title());
        assertEquals(View.GONE, main.containers.sportsContainer.getVisibility());
        assertEquals(View.VISIBLE, main.containers.categoriesContainer.getVisibility());
        // currentFragment follows the tab in front.
        assertSame(main.categoriesFragment, main.currentFragment);
        loaded(main.categoriesFragment);
        assertEquals(3, main.categoriesFragment.shown.size());

        tab(R.id.navigation_home);
        // The home title is the app name rather than a tab label.
        assertEquals(main.getString(R.string.app_name), title());
        assertEquals(View.GONE, main.containers.categoriesContainer.getVisibility());
        assertEquals(View.VISIBLE, main.containers.homeContainer.getVisibility());
        assertSame(main.homeFragment, main.currentFragment);
    }

    @Test
    public void groupOpensChannelsChannelOpensPlayerAndTabAgainGoesBack() {
        tab(R.id.navigation_sports);
        loaded(main.sportsFragment);
        // performItemClick with a null view taps row 0 of the loaded list. The group's channels
        // load in the background, hence the wait on sportDetailShown.
        main.sportsFragment.listView.performItemClick(null, 0, 0);
        TestSupport.waitUntil(() -> main.sportDetailShown);
        assertTrue(main.sportDetailOpen);
        // The detail takes the tab's place: the group's name becomes the title and the sports list
        // is hidden.
        assertEquals("Live Football", title());
        assertEquals(View.GONE, main.containers.sportsContainer.getVisibility());
        assertEquals(View.VISIBLE, main.containers.sportDetailContainer.getVisibility());
        assertSame(main.sportDetailFragment, main.currentFragment);

        // Tapping a channel starts PlayerActivity with that channel's id and name as extras; ch-2
        // and Goal TV are the first channel of the first sport in the stub data.
        main.sportDetailFragment.listView.performItemClick(null, 0, 0);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("ch-2", player.getStringExtra("channel_id"));
        assertEquals("Goal TV", player.getStringExtra("channel_name"));

        // Leaving and coming back shows the open detail again; a second press goes to the list.
        tab(R.id.navigation_categories);
        tab(R.id.navigation_sports);
        assertEquals(View.VISIBLE, main.containers.sportDetailContainer.getVisibility());
        assertSame(main.sportDetailFragment, main.currentFragment);
        // Pressing the already selected sports tab again closes the open detail and shows the
        // sports list.
        tab(R.id.navigation_sports);
        assertFalse(main.sportDetailOpen);
        assertEquals(View.VISIBLE, main.containers.sportsContainer.getVisibility());
        assertEquals(View.GONE, main.containers.sportDetailContainer.getVisibility());
        assertSame(main.sportsFragment, main.currentFragment);
    }

    @Test
    public void leavingTheTabCancelsThePendingGroup() throws Exception {
        tab(R.id.navigation_categories);
        loaded(main.categoriesFragment);
        // Tapping category row 1 leaves its request pending; switching tabs must cancel it and
        // clear the field.
        main.categoriesFragment.listView.performItemClick(null, 1, 0);
        assertTrue(main.pendingCategoriesRequest != null);
        tab(R.id.navigation_sports);
        assertNull(main.pendingCategoriesRequest);
        // The sleep and the idle give a late response time to arrive and be posted, so the asserts
        // show that it opened no detail.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.categoryDetailOpen);
        assertNull(main.categoryDetailFragment);
    }

    @Test
    public void searchFiltersTheListInFrontAndCollapsingEndsIt() {
        tab(R.id.navigation_categories);
        loaded(main.categoriesFragment);
        Menu menu = menu();
        // The query goes through the SearchView of the expanded action item; CRI finding Cricket
        // shows that matching ignores case.
        menu.findItem(R.id.action_search).expandActionView();
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("CRI", false);
        // searchMode 1 marks a search running on the list in front, and the adapter then holds
        // only the match.
        assertEquals(1, main.searchMode);
        assertEquals("Cricket", main.categoriesFragment.adapter.getItem(0));
        assertEquals(1, main.categoriesFragment.shown.size());

        // Back first ends the search; the 100 ms idle lets the collapse finish before searchMode
        // is back to 0 and all three categories return.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, main.searchMode);
        assertEquals(3, main.categoriesFragment.shown.size());

        // With no search running, coming back to a tab shows its whole list.
        main.categoriesFragment.search("news");
        // The filter set on the fragment directly by search("news") is what this round trip
        // through home must undo.
        tab(R.id.navigation_home);
        tab(R.id.navigation_categories);
        assertEquals(3, main.categoriesFragment.shown.size());
    }

    @Test
    public void aListThatCannotLoadSaysSoAndRefreshLoadsIt() {
        // With the backend down, the sports request fails: the fragment records an error, shows
        // its status view and lists nothing.
        TestSupport.backendDown();
        tab(R.id.navigation_sports);
        TestSupport.waitUntil(() -> main.sportsFragment.error != null);
        assertEquals(View.VISIBLE, main.sportsFragment.status.getVisibility());
        assertEquals(0, main.sportsFragment.shown.size());

        TestSupport.backendUp();
        // With the server back, the refresh menu item reloads the list in front, which hides the
        // status view and shows both sports.
        menu().performIdentifierAction(R.id.action_refresh, 0);
        loaded(main.sportsFragment);
        assertEquals(View.GONE, main.sportsFragment.status.getVisibility());
        assertEquals(2, main.sportsFragment.shown.size());
    }

    @Test
    public void favouritesAndRefresh() {
        // Tapping home row 0 opens its group as detailFragment. A long press on its first channel
        // puts that channel in favourites, as the Sports One check below shows.
        main.homeFragment.listView.performItemClick(null, 0, 0);
        assertSame(main.detailFragment, main.currentFragment);
        loaded(main.detailFragment);
        main.detailFragment.listView.getOnItemLongClickListener().onItemLongClick(null, null, 0, 0);

        // Opening favourites closes the group and the home sub fragment, and hides its own menu
        // item while it is in front.
        menu().performIdentifierAction(R.id.action_favourites, 0);
        assertTrue(main.favouritesShown);
        assertEquals("Favourites", title());
        assertEquals(View.VISIBLE, main.containers.favourites.getVisibility());
        assertNull(main.detailFragment);
        assertNull(main.subFragment);
        assertFalse(menu().findItem(R.id.action_favourites).isVisible());
        assertEquals("Sports One", main.favouritesFragment.shown.get(0).optString("name"));

        // Refresh reloads favourites while they are in front, else the tab's list.
        main.favouritesFragment.items.clear();
        // Clearing items first proves that refresh really reloads favourites from the prefs: the
        // one stored entry comes back.
        menu().performIdentifierAction(R.id.action_refresh, 0);
        assertEquals(1, main.favouritesFragment.items.size());
        // Back closes favourites and restores the PlayerFragment. Refresh then starts a new home
        // request instead, which loaded waits for.
        main.onBackPressed();
        assertFalse(main.favouritesShown);
        assertTrue(main.subFragment instanceof PlayerFragment);
        menu().performIdentifierAction(R.id.action_refresh, 0);
        assertTrue(main.homeFragment.request != null);
        loaded(main.homeFragment);
    }

    @Test
    public void favouritesHideTheTabsUntilBackClosesThem() {
        // Favourites hide the bottom navigation, and back alone brings it back.
        menu().performIdentifierAction(R.id.action_favourites, 0);
        assertEquals(View.GONE, main.navigation.getVisibility());
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.navigation.getVisibility());
    }

    @Test
    public void favouritesEndTheSearchOfTheListBehind() {
        Menu menu = menu();
        menu.findItem(R.id.action_search).expandActionView();
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("foot", false);
        // foot filters home down to one entry; opening favourites and going back must end that
        // search and restore both entries.
        assertEquals(1, main.homeFragment.shown.size());

        menu.performIdentifierAction(R.id.action_favourites, 0);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, main.searchMode);
        assertEquals(2, main.homeFragment.shown.size());
    }

    @Test
    public void menuOpensWebsiteAndSupport() {
        // Each menu item starts its own activity. getNextStartedActivity takes the intent off
        // Robolectric's queue, so the second check sees only the support intent.
        menu().performIdentifierAction(R.id.action_website, 0);
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu().performIdentifierAction(R.id.action_support, 0);
        assertEquals(SupportActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesOneLayerAtATime() {
        // A tab's filtered detail, the detail, the tab, then the home group and home itself.
        tab(R.id.navigation_sports);
        loaded(main.sportsFragment);
        // Row 1 of sports opens the second group, and a search on its detail adds the front-most
        // layer.
        main.sportsFragment.listView.performItemClick(null, 1, 0);
        TestSupport.waitUntil(() -> main.sportDetailShown);
        main.sportDetailFragment.search("zzz");

        // Each press below removes one layer: first the query is cleared while the detail stays,
        // then the detail closes, then the sports tab gives way to home.
        main.onBackPressed();
        assertEquals("", main.sportDetailFragment.query);
        assertTrue(main.sportDetailShown);
        main.onBackPressed();
        assertFalse(main.sportDetailOpen);
        assertSame(main.sportsFragment, main.currentFragment);
        main.onBackPressed();
        assertTrue(main.homeTabSelected);
        assertSame(main.homeFragment, main.currentFragment);

        // The home group is the layer in front: the tabs are hidden until it closes.
        main.homeFragment.listView.performItemClick(null, 1, 0);
        // The home group opened by row 1 is now current, and the navigation is hidden.
        assertSame(main.detailFragment, main.currentFragment);
        assertEquals(View.GONE, main.navigation.getVisibility());
        main.onBackPressed();
        assertNull(main.detailFragment);
        assertEquals(View.VISIBLE, main.navigation.getVisibility());
        assertSame(main.homeFragment, main.currentFragment);
        // Closing the group does not finish the activity; only the next press on the bare home
        // list does.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
