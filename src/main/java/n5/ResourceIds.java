package n5;

import app.aksports.live.R;

/**
 * The fragment container ids shared by the phone and TV screens.
 */
public final class ResourceIds {
    public static final int fav_fragment_container = R.id.fav_fragment_container;
    public static final int categories_fragment_container = R.id.categories_fragment_container;
    public static final int sports_fragment_container = R.id.sports_fragment_container;
}
