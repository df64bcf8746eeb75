package streaming;

import android.os.SystemClock;

import java.io.IOException;

import loader.AdFailureReporter;
import loader.ResultLoadable;

import loadinfo.TvAdGuard;

import mediaevents.LoadEventDispatcher;

import retry.RetryAction;

/**
 * A live stream whose clock is synced with its server: a time load gives the offset between
 * server time and local elapsed time, and the live window is built from it.
 */
public final class StreamSource {
    public final LoadEventDispatcher loadEvents;
    /** What a failed load gets: this source never retries. */
    public final RetryAction errorPolicy = AdFailureReporter.DONT_RETRY;
    public long elapsedRealtimeOffsetMs;
    /** The error that ended loading, or null. */
    public IOException loadError;
    /** Server time when the manifest was last processed. */
    public long liveNowMs;
    public boolean refreshScheduled;

    public StreamSource(LoadEventDispatcher loadEvents) {
        this.loadEvents = loadEvents;
    }

    public void onLoadCanceled(ResultLoadable loadable, long loadDurationMs) {
        this.loadEvents.loadCanceled(new TvAdGuard(loadDurationMs), loadable.type);
    }

    public void onLoadFailed(IOException error) {
        this.loadError = error;
    }

    public void processManifest(boolean scheduleRefresh) {
        this.liveNowMs = SystemClock.elapsedRealtime() + this.elapsedRealtimeOffsetMs;
        this.refreshScheduled = scheduleRefresh;
    }
}
