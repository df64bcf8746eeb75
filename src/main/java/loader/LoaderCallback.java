package loader;

import java.io.IOException;

import retry.RetryAction;

/**
 * Told how a load went: started, finished, cancelled (onLoadCompleted with released) or failed.
 */
public interface LoaderCallback {

    void onLoadStarted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

    void onLoadFinished(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    RetryAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
