// Stand-in for media3's ExoPlayer (its ExoPlayerImpl): decodes nothing; it fetches the media URL and reports buffering, ready or an error.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public class ExoPlayerImpl extends BasePlayer {
    /** The volume, 0 (muted) to 1. */
    public float volume = 1f;
    /** The variants of the HLS master playlist last loaded: {label, url} each. */
    public final List<String[]> tracks = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.Listener> listeners = new ArrayList<>();
    private String loadUrl;
    private boolean playWhenReady;
    private int state = 1;
    private int index;
    // Bumped by each load and by release, so a late answer of an older load is dropped.
    private int generation;

    public ExoPlayerImpl(Context context) {
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    /** Makes url the current item; prepare() loads it. */
    public void setMediaUrl(String url) {
        generation++;
        loadUrl = url;
        tracks.clear();
        state = 1;
    }

    /** Plays the variant at position i of tracks. */
    public void selectTrack(int i) {
        loadUrl = tracks.get(i)[1];
        prepare();
    }

    /** Prepare: buffering (2) now, then ready (3) or an error, reported on the main looper. */
    public void prepare() {
        int load = ++generation;
        String url = loadUrl;
        setState(2);
        new Thread(() -> report(load, fetch(url))).start();
    }

    private Runnable fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            try {
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) {
                    return () -> fail(new PlaybackException("Response code: " + status, 2004));
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                return () -> loaded(url, body.toString(StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return () -> fail(new PlaybackException(e.toString(), 2001));
        }
    }

    private void report(int load, Runnable event) {
        mainHandler.post(() -> {
            if (load == generation) {
                event.run();
            }
        });
    }

    private void loaded(String url, String playlist) {
        String[] lines = playlist.split("\n");
        if (playlist.contains("#EXT-X-STREAM-INF")) {
            tracks.clear();
            for (int n = 0; n + 1 < lines.length; n++) {
                if (lines[n].startsWith("#EXT-X-STREAM-INF:")) {
                    try {
                        tracks.add(new String[] {label(lines[n]), new URL(new URL(url), lines[n + 1].trim()).toString()});
                    } catch (IOException e) {
                        // A variant whose URI cannot be resolved is not offered.
                    }
                }
            }
        }
        setState(3);
    }

    /** The RESOLUTION attribute of a variant, else its BANDWIDTH. */
    private static String label(String line) {
        String label = line;
        for (String attribute : line.substring(line.indexOf(':') + 1).split(",")) {
            if (attribute.startsWith("RESOLUTION=")) {
                return attribute.substring(11);
            }
            if (attribute.startsWith("BANDWIDTH=")) {
                label = attribute.substring(10) + " bps";
            }
        }
        return label;
    }

    private void setState(int newState) {
        state = newState;
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStateChanged(newState);
        }
    }

    private void fail(PlaybackException error) {
        state = 1;
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            listener.onPlayerError(error);
        }
    }

    @Override
    public void play() {
        playWhenReady = true;
    }

    @Override
    public void pause() {
        playWhenReady = false;
    }

    public boolean isPlaying() {
        return playWhenReady && state == 3;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return index;
    }

    /** Nothing is decoded, so a seek only moves to the item. */
    @Override
    public void seekTo(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        this.index = mediaItemIndex;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** The player may only be used from the main thread. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void release() {
        generation++;
        listeners.clear();
        state = 1;
    }
}
