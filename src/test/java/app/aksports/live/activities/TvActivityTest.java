/*
 * Exercises TvActivity under the television resource qualifier with the test backend up, building
 * a fresh activity for each test. The pick helper waits for a list fragment to load before
 * clicking a row. The tests follow the layered navigation: a home group opens a channel list, and
 * a channel opens a playback fragment. Back then peels these layers off one at a time until the
 * home screen, where a final back finishes.
 */
package app.aksports.live.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.aksports.live.R;
import app.aksports.live.TestSupport;

import fragments.DetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import v5.BaseListFragment;
import v5.PlaybackController;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvActivityTest {
    private TvActivity tv;

    @Before
    public void setUp() {
        TestSupport.backendUp();
        tv = Robolectric.buildActivity(TvActivity.class).setup().get();
    }

    /**
     * Lists load asynchronously, so the click waits for loaded; the same position is passed as
     * both row and id.
     */
    private static void pick(BaseListFragment list, int position) {
        TestSupport.waitUntil(() -> list.loaded);
        list.listView.performItemClick(null, position, position);
    }

    private String title() {
        return tv.header.title.getText().toString();
    }

    @Test
    public void homeGroupOpensItsChannelsAndAChannelPlaysOverTheScreen() {
        assertEquals("Home", title());
        pick(tv.homeFragment, 0);
        DetailFragment channels = tv.detailFragment;
        // The opened channel list becomes the active list and takes the home container, with its
        // title and source path taken from the group.
        assertSame(channels, tv.activeList);
        assertEquals("Featured", title());
        assertEquals("channels/featured", tv.config.currentSource);
        assertSame(channels, tv.getFragmentManager().findFragmentById(R.id.tv_home_container));
        // The channels are the layer in front: the other tabs are hidden until they close.
        assertEquals(View.GONE, tv.header.categoriesButton.getVisibility());

        // A channel row puts the playback controller in its own container, and playback starts
        // asynchronously.
        pick(channels, 0);
        PlaybackController controller = tv.playbackController;
        assertSame(controller, tv.getFragmentManager().findFragmentById(R.id.tv_playback_container));
        TestSupport.waitUntil(() -> controller.player.isPlaying());
    }

    @Test
    public void backClosesOneLayerAtATimeThenFinishesFromHome() {
        View drawer = tv.rootBinding.drawer.findDrawerWithGravity(Gravity.START);
        // Back closes an open drawer before anything else.
        tv.header.drawerButton.performClick();
        tv.onBackPressed();
        assertFalse(DrawerLayout.isDrawerOpen(drawer));

        tv.header.searchButton.performClick();
        // With search open and text typed, back hides the input and clears it.
        tv.header.searchInput.setText("x");
        tv.onBackPressed();
        assertEquals(View.GONE, tv.header.searchInput.getVisibility());
        assertEquals("", tv.header.searchInput.getText().toString());

        pick(tv.homeFragment, 0);
        pick(tv.detailFragment, 0);
        PlaybackController controller = tv.playbackController;
        // While the controller depth is above 0, back stays in playback. At depth 0, back removes
        // the controller and stops its player.
        controller.depth = 1;
        tv.onBackPressed();
        assertTrue(controller.isAdded());
        controller.depth = 0;
        tv.onBackPressed();
        assertNull(tv.playbackController);
        assertFalse(controller.isAdded());
        assertFalse(controller.player.isPlaying());

        // The next back closes the channel list, puts home back in its container and brings the
        // other tabs back.
        tv.onBackPressed();
        assertNull(tv.detailFragment);
        assertEquals(View.VISIBLE, tv.header.sportsButton.getVisibility());
        assertSame(tv.homeFragment, tv.getFragmentManager().findFragmentById(R.id.tv_home_container));
        assertEquals("Home", title());

        tv.header.favouritesButton.performClick();
        // Back from favourites drops that fragment and hides its container.
        tv.onBackPressed();
        assertNull(tv.favouritesFragment);
        assertEquals(View.GONE, tv.containers.favourites.getVisibility());

        tv.header.categoriesButton.performClick();
        pick(tv.categoriesFragment, 0);
        // Back from an opened category closes it and makes the categories list active again.
        tv.onBackPressed();
        assertFalse(tv.categoryOpen);
        assertNull(tv.categoryChannels);
        assertSame(tv.categoriesFragment, tv.activeList);

        tv.header.sportsButton.performClick();
        // Sports row 1 opens channels titled Live Cricket, and back returns to the sports list.
        pick(tv.sportsFragment, 1);
        assertEquals("Live Cricket", title());
        tv.onBackPressed();
        assertNull(tv.sportChannels);
        assertSame(tv.sportsFragment, tv.activeList);
        assertEquals("Sports", title());

        // Later backs go from Sports to Categories and then to home, which is shown without
        // finishing; only the back after that finishes.
        tv.onBackPressed();
        assertEquals("Categories", title());
        tv.onBackPressed();
        assertTrue(tv.homeShown);
        assertEquals(View.VISIBLE, tv.containers.home.getVisibility());
        assertFalse(tv.isFinishing());
        tv.onBackPressed();
        assertTrue(tv.isFinishing());
    }
}
