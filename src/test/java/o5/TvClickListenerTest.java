/*
 * Robolectric tests, run under the television qualifier, of the TV activity's header buttons,
 * drawer, options menu and search field. Each test clicks through the UI, then checks which list
 * is active, which containers are visible, the header title, and which activity was started next.
 * Every test starts a fresh TvActivity with the test backend up. loaded waits for a list's data,
 * and started takes the next started activity from Robolectric's shadow. Category and sport lists
 * remember the entry chosen in them: a later press of their button reopens that entry's channels,
 * and a second press returns to the list.
 */
package o5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.aksports.live.TestSupport;
import app.aksports.live.activities.SupportActivity;
import app.aksports.live.activities.TvActivity;
import app.aksports.live.activities.WebActivity;

import fragments.ListFragment;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import v5.BaseListFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvClickListenerTest {
    private TvActivity tv;

    @Before
    public void setUp() {
        TestSupport.backendUp();
        tv = Robolectric.buildActivity(TvActivity.class).setup().get();
    }

    private static void loaded(BaseListFragment list) {
        TestSupport.waitUntil(() -> list.loaded);
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so each call checks a newer start.
        return shadowOf(tv).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerAndMenuOpenTheWebAndSupportPages() {
        tv.header.drawerButton.performClick();
        View drawer = tv.rootBinding.drawer.findDrawerWithGravity(Gravity.START);
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        // Item 0 of the navigation list is the website entry: clicking it closes the drawer and
        // starts WebActivity.
        tv.rootBinding.navigation.performItemClick(null, 0, 0);
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertEquals(WebActivity.class.getName(), started());

        // The menu button opens the options panel, a window of its own, holding both pages.
        tv.header.menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel is the newest root view, so it is looked up under the last window name.
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        View panel = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        assertNotSame(tv.getWindow().getDecorView(), panel);
        ArrayList<View> items = new ArrayList<>();
        // Both searches add to the same list, so index 1 is the "Support us" view.
        panel.findViewsWithText(items, "Website", View.FIND_VIEWS_WITH_TEXT);
        panel.findViewsWithText(items, "Support us", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, items.size());
        View support = items.get(1);
        // The matched view sits inside a list row; walking up until the parent is the ListView
        // gives the row to click.
        while (!(support.getParent() instanceof ListView)) {
            support = (View) support.getParent();
        }
        ListView list = (ListView) support.getParent();
        list.performItemClick(support, list.getPositionForView(support), 0);
        assertEquals(SupportActivity.class.getName(), started());
    }

    @Test
    public void categoriesReopenTheChosenCategoryAndASecondPressShowsTheList() {
        tv.header.categoriesButton.performClick();
        ListFragment categories = tv.categoriesFragment;
        loaded(categories);
        assertSame(categories, tv.activeList);
        // Position 1 of the categories list is cricket, as the source checked next shows.
        categories.listView.performItemClick(null, 1, 1);
        assertEquals("channels/cricket", tv.config.currentSource);

        tv.header.sportsButton.performClick();
        assertEquals(View.GONE, tv.containers.categoryChannels.getVisibility());
        // Clearing the source shows that the next categories press restores it from the remembered
        // choice.
        tv.config.currentSource = null;
        tv.header.categoriesButton.performClick();
        assertSame(tv.categoryChannels, tv.activeList);
        assertEquals("channels/cricket", tv.config.currentSource);
        assertEquals("Cricket", tv.header.title.getText().toString());
        assertEquals(View.VISIBLE, tv.containers.categoryChannels.getVisibility());
        assertEquals(View.GONE, tv.containers.categories.getVisibility());

        // A second press while the chosen category is shown goes back to the categories list and
        // clears the selection.
        tv.header.categoriesButton.performClick();
        assertSame(categories, tv.activeList);
        assertFalse(tv.categorySelected);
        assertEquals("Categories", tv.header.title.getText().toString());
        assertEquals(View.VISIBLE, tv.containers.categories.getVisibility());
        assertEquals(View.GONE, tv.containers.categoryChannels.getVisibility());
    }

    @Test
    public void sportsOpensFromHomeAndFromCategoriesResettingOnlyItsOwnSearch() {
        // The categories list was never made here.
        tv.header.sportsButton.performClick();
        ListFragment sports = tv.sportsFragment;
        loaded(sports);
        assertSame(sports, tv.activeList);
        assertEquals("Sports", tv.header.title.getText().toString());
        // A query that matches nothing, used to check that it is cleared when sports is opened
        // again.
        sports.search("zzz");

        tv.header.categoriesButton.performClick();
        tv.categoriesFragment.search("cri");
        tv.header.sportsButton.performClick();
        // Reopening sports resets only its own query, so both sports entries show again, while the
        // categories query is kept.
        assertEquals("", sports.query);
        assertEquals(2, sports.shown.size());
        assertEquals("cri", tv.categoriesFragment.query);
        assertEquals(View.VISIBLE, tv.containers.sports.getVisibility());
        assertEquals(View.GONE, tv.containers.categories.getVisibility());
    }

    @Test
    public void sportsReopenTheChosenSportAfterCategories() {
        tv.header.sportsButton.performClick();
        loaded(tv.sportsFragment);
        // Choosing sport 0 opens its channels; after a visit to categories, the sports button
        // returns to those channels.
        tv.sportsFragment.listView.performItemClick(null, 0, 0);
        tv.header.categoriesButton.performClick();
        tv.header.sportsButton.performClick();
        assertSame(tv.sportChannels, tv.activeList);
        assertEquals(View.VISIBLE, tv.containers.sportChannels.getVisibility());
    }

    @Test
    public void searchFieldFiltersTheActiveListUntilClosed() {
        loaded(tv.homeFragment);
        tv.header.searchButton.performClick();
        assertEquals(View.VISIBLE, tv.header.searchInput.getVisibility());
        // Opening search shows and focuses the input; typed text filters the home list at once,
        // here from two entries to one.
        assertTrue(tv.header.searchInput.hasFocus());
        tv.header.searchInput.setText("feat");
        assertEquals(1, tv.homeFragment.shown.size());
        // searchMode is 1 while a query is active and returns to 0 once search is closed.
        assertEquals(1, tv.searchMode);

        tv.header.searchClose.performClick();
        assertEquals(View.GONE, tv.header.searchInput.getVisibility());
        assertEquals(View.GONE, tv.header.searchClose.getVisibility());
        assertEquals(2, tv.homeFragment.shown.size());
        assertEquals(0, tv.searchMode);
    }

    @Test
    public void favouritesCloseTheOpenDetailAndRefreshReloadsTheActiveList() {
        loaded(tv.homeFragment);
        // Opening item 0 shows a detail; favourites must close it, so detailFragment is null,
        // while home stays the active list.
        tv.homeFragment.listView.performItemClick(null, 0, 0);
        tv.header.favouritesButton.performClick();
        assertTrue(tv.favouritesFragment.isAdded());
        assertEquals(View.VISIBLE, tv.containers.favourites.getVisibility());
        assertEquals("Favourites", tv.header.title.getText().toString());
        assertNull(tv.detailFragment);
        assertSame(tv.homeFragment, tv.activeList);

        loaded(tv.homeFragment);
        tv.header.refreshButton.performClick();
        // Refresh starts a request at once; the wait then checks that the request finishes and the
        // list loads again.
        assertTrue(tv.homeFragment.request != null);
        TestSupport.waitUntil(() -> tv.homeFragment.request == null && tv.homeFragment.loaded);
    }
}
