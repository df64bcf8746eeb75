package app.aksports.live.activities;

import android.widget.SearchView;

import v5.BaseListFragment;

/**
 * MainActivity's search field: each query filters the list in front.
 */
public final class SearchController implements SearchView.OnQueryTextListener {
    public final MainActivity activity;
    /**
     * The backend path of the list in front.
     */
    public String source;

    public SearchController(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The favourites when they are shown, else the tab's list or detail.
     */
    public BaseListFragment list() {
        return activity.favouritesShown ? activity.favouritesFragment : activity.currentFragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        activity.searchMode = 1;
        list().search(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }
}
