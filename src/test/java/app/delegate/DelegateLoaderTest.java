/*
 * Checks a Delegate acting as the load callback for a StreamSource. The source's
 * LoadEventDispatcher posts to the main looper, and its listener is a dynamic proxy recording each
 * call's name and arguments. onlyEvent idles the looper, then asserts exactly one event with the
 * expected load duration and 5 as the second argument.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import loader.AdFailureReporter;
import loader.ResultLoadable;
import loader.StatsDataSource;
import loadinfo.TvAdGuard;
import mediaevents.LoadEventDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import streaming.StreamSource;

@RunWith(RobolectricTestRunner.class)
public class DelegateLoaderTest {
    private final List<Object[]> events = new ArrayList<>();
    private final StreamSource source = new StreamSource(new LoadEventDispatcher(new Handler(Looper.getMainLooper()),
            (LoadEventDispatcher.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {LoadEventDispatcher.Listener.class}, (proxy, method, args) -> {
                        events.add(new Object[] {method.getName(), args});
                        return null;
                    })));
    /**
     * The last constructor argument, 5, is the value that reappears as the second listener
     * argument in every event.
     */
    private final ResultLoadable loadable = new ResultLoadable(3L, new StatsDataSource(Uri.parse("https://t.example/")), 5);
    private final Delegate callback = new Delegate(source);

    private Object[] onlyEvent(String name, long loadDurationMs) {
        // Dispatch is queued on the main looper, so the looper must be idled before events holds
        // anything.
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
        assertEquals(name, events.get(0)[0]);
        Object[] args = (Object[]) events.get(0)[1];
        assertEquals(loadDurationMs, ((TvAdGuard) args[0]).loadDurationMs);
        assertEquals(5, args[1]);
        return args;
    }

    @Test
    public void finishedTimeLoadSetsOffsetAndProcessesManifest() {
        loadable.result = 10_000L;
        // The result 10_000 minus the second argument 4_000 gives the 6_000 ms offset; liveNowMs
        // is then the current elapsed realtime plus that offset. The third argument, 30, is the
        // reported load duration.
        callback.onLoadFinished(loadable, 4_000L, 30L);

        assertEquals(6_000L, source.elapsedRealtimeOffsetMs);
        assertEquals(SystemClock.elapsedRealtime() + 6_000L, source.liveNowMs);
        assertTrue(source.refreshScheduled);
        onlyEvent("onLoadCompleted", 30L);
    }

    @Test
    public void loadErrorIsReportedFailsTheSourceAndIsNotRetried() {
        IOException error = new IOException("no time server");
        // onLoadError returns DONT_RETRY, so the loader gives up after this single error.
        assertSame(AdFailureReporter.DONT_RETRY, callback.onLoadError(loadable, 4_000L, 12L, error, 1));

        assertSame(error, source.loadError);
        Object[] args = onlyEvent("onLoadError", 12L);
        // The third listener argument is the error object itself and the fourth is true.
        assertSame(error, args[2]);
        assertEquals(true, args[3]);
    }

    @Test
    public void releasedLoadIsReportedCanceled() {
        // A completion with the last flag true is reported as a cancel, with 8 as the load
        // duration.
        callback.onLoadCompleted(loadable, 4_000L, 8L, true);
        onlyEvent("onLoadCanceled", 8L);
    }
}
