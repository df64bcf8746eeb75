/*
 * Gathers the TV header's title, search field, close icon and eight buttons from the activity's
 * layout. TvActivity then wires listeners and toggles visibility through this one object. It must
 * be built after setContentView, since findViewById returns null before the layout exists.
 */
package app.aksports.live.activities;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.aksports.live.R;

/**
 * The TV screen's header: title, search field and the buttons.
 */
public final class TvHeader {
    /**
     * Set to the tab's title by showHome and to a group's name by onGroupSelected.
     */
    public final TextView title;
    /**
     * Each text change filters the active list. closeSearch empties the field and hides it
     * together with searchClose.
     */
    public final EditText searchInput;
    public final ImageView searchClose;
    public final MaterialButton drawerButton;
    public final MaterialButton homeButton;
    /**
     * Hidden together with sportsButton while a home group's channels are open, and shown again by
     * closeDetailFragment.
     */
    public final MaterialButton categoriesButton;
    public final MaterialButton sportsButton;
    public final MaterialButton searchButton;
    public final MaterialButton favouritesButton;
    public final MaterialButton refreshButton;
    public final MaterialButton menuButton;

    public TvHeader(Activity activity) {
        this.title = activity.findViewById(R.id.tv_title);
        this.searchInput = activity.findViewById(R.id.tv_search_input);
        this.searchClose = activity.findViewById(R.id.tv_search_close);
        this.drawerButton = activity.findViewById(R.id.tv_drawer_button);
        this.homeButton = activity.findViewById(R.id.tv_home_button);
        this.categoriesButton = activity.findViewById(R.id.tv_categories_button);
        this.sportsButton = activity.findViewById(R.id.tv_sports_button);
        this.searchButton = activity.findViewById(R.id.tv_search_button);
        this.favouritesButton = activity.findViewById(R.id.tv_favourites_button);
        this.refreshButton = activity.findViewById(R.id.tv_refresh_button);
        this.menuButton = activity.findViewById(R.id.tv_menu_button);
    }
}
