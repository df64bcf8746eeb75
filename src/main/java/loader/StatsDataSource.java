package loader;

import android.net.Uri;

/**
 * The source a load read from; lastUri is where the last read went.
 */
public final class StatsDataSource {
    public Uri lastUri;

    public StatsDataSource(Uri lastUri) {
        this.lastUri = lastUri;
    }
}
