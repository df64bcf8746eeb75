package app.aksports.live.activities;

import android.app.Activity;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.aksports.live.R;

/**
 * The TV screen's drawer and the navigation list inside it.
 */
public final class TvRootBinding {
    public final DrawerLayout drawer;
    public final ListView navigation;

    public TvRootBinding(Activity activity) {
        this.drawer = activity.findViewById(R.id.tv_drawer);
        this.navigation = activity.findViewById(R.id.tv_navigation);
    }
}
