/*
 * Looks up the six fragment containers of the TV layout once, so TvActivity can switch tabs by
 * toggling their visibility. The constructor must run after setContentView, or every field is
 * null.
 */
package app.aksports.live.activities;

import android.app.Activity;

import androidx.fragment.app.FragmentContainerView;

import app.aksports.live.R;

/**
 * The TV screen's fragment containers.
 */
public final class TvContainers {
    /**
     * Holds the home list or, while a home group is open, that group's channels; both are placed
     * in this one container.
     */
    public final FragmentContainerView home;
    public final FragmentContainerView categories;
    public final FragmentContainerView categoryChannels;
    public final FragmentContainerView sports;
    public final FragmentContainerView sportChannels;
    public final FragmentContainerView favourites;

    public TvContainers(Activity activity) {
        this.home = activity.findViewById(R.id.tv_home_container);
        this.categories = activity.findViewById(R.id.categories_fragment_container);
        this.categoryChannels = activity.findViewById(R.id.tv_category_channels_container);
        this.sports = activity.findViewById(R.id.sports_fragment_container);
        this.sportChannels = activity.findViewById(R.id.tv_sport_channels_container);
        this.favourites = activity.findViewById(R.id.fav_fragment_container);
    }
}
