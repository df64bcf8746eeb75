package h2;

import app.aksports.live.activities.MainActivity;

import o5.SearchCollapseListener;

/**
 * Deferred work. Kind 15 (owner a SearchCollapseListener) ends MainActivity's search: the list in
 * front shows all its items again.
 */
public final class IndexedRunnable implements Runnable {
    public final Object owner;

    public IndexedRunnable(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainActivity mainActivity = ((SearchCollapseListener) this.owner).activity;
        mainActivity.searchMode = 0;
        mainActivity.searchController.list().search("");
    }
}
