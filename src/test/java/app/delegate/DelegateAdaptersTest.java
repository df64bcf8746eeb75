/*
 * Tests Delegate, whose constructors take different targets and whose methods adapt calls to those
 * targets. The cases are transcoding a resource, loading a URL with merged headers, enqueueing a
 * download, adjusting a corner for a stroke, and handing out objects from factories. Each test
 * builds its own Delegate around a fresh target and checks the result on that target or on its
 * Robolectric shadow.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.webkit.WebView;

import collections.SimpleStore;

import downloads.DownloadHandler;
import downloads.DownloadInfo;

import engine.ResourceHolder;

import imaging.ResourcesWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shapes.AdjustedCorner;
import shapes.Corner;
import shapes.RelativeCorner;
import shapes.StrokedShape;

import web.RequestBridge;

@RunWith(RobolectricTestRunner.class)
public class DelegateAdaptersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void transcode_wrapsTheResourceWithTheResources() {
        Delegate transcoder = new Delegate(app.getResources());
        // An empty anonymous holder is enough, because only identity is checked.
        ResourceHolder resource = new ResourceHolder() { };

        // Transcoding wraps the same resource together with the delegate's Resources, and a null
        // resource gives null.
        ResourcesWrapper wrapped = (ResourcesWrapper) transcoder.transcode(resource, null);

        assertSame(app.getResources(), wrapped.resources);
        assertSame(resource, wrapped.resource);
        assertNull(transcoder.transcode(null, null));
    }

    @Test
    public void onRequestHeaders_loadsThePathWithTheBridgeExtrasAndTheHeaders() {
        WebView webView = new WebView(app);
        Map<String, String> extras = new HashMap<>();
        extras.put("X-Requested-With", "app.aksports.live");
        extras.put("Accept", "text/html");
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");

        // The bridge extras and the call's headers are merged. Where both give Accept, the call's
        // application/json wins, while X-Requested-With comes from the extras.
        new Delegate(new RequestBridge(webView, extras)).onRequestHeaders("http://127.0.0.1:8089/site/index.html", headers);

        assertEquals("http://127.0.0.1:8089/site/index.html", shadowOf(webView).getLastLoadedUrl());
        Map<String, String> sent = shadowOf(webView).getLastAdditionalHttpHeaders();
        assertEquals("app.aksports.live", sent.get("X-Requested-With"));
        assertEquals("application/json", sent.get("Accept"));
    }

    @Test
    public void onDownloadInfo_enqueuesTheFileWithTheDownloadManager() {
        // One request is enqueued with the URL and MIME type as given, and its title, final.mp4,
        // matches the last path segment of the URL.
        new Delegate(new DownloadHandler(app)).onDownloadInfo(new DownloadInfo("http://127.0.0.1:8089/files/final.mp4", null, "video/mp4"));

        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals("http://127.0.0.1:8089/files/final.mp4", shadowOf(request).getUri().toString());
        assertEquals("final.mp4", shadowOf(request).getTitle().toString());
        assertEquals("video/mp4", shadowOf(request).getMimeType().toString());
    }

    @Test
    public void wrapWithRate_offsetsFixedCornersInwardByTheStrokeInset() {
        StrokedShape shape = new StrokedShape();
        // The expected adjustment of -2 is minus half of this stroke width of 4.
        shape.strokeWidth = 4f;
        Delegate delegate = new Delegate(shape);
        Corner relative = new RelativeCorner();
        Corner fixed = new AdjustedCorner(8f, null);

        AdjustedCorner adjusted = (AdjustedCorner) delegate.wrapWithRate(fixed);

        // A relative corner is returned unchanged; only the fixed corner is wrapped, and the
        // original is kept as other.
        assertSame(relative, delegate.wrapWithRate(relative));
        assertEquals(-2f, adjusted.adjustment, 0f);
        assertSame(fixed, adjusted.other);
    }

    @Test
    public void factories_pickTheirTargets() {
        // The int argument picks the store: 8 gives a ConcurrentHashMap, 22 a SimpleStore and 0 a
        // HashMap.
        assertEquals(ConcurrentHashMap.class, new Delegate(8).get().getClass());
        assertEquals(SimpleStore.class, new Delegate(22).get().getClass());
        assertEquals(HashMap.class, new Delegate(0).get().getClass());
        // of wraps the given instance and rejects null with a NullPointerException whose message
        // is checked; getInstance returns one shared instance.
        assertSame(app, Delegate.of(app).get());
        assertSame(Delegate.getInstance(), Delegate.getInstance());
        try {
            Delegate.of(null);
            fail("accepted null");
        } catch (NullPointerException e) {
            assertEquals("instance cannot be null", e.getMessage());
        }
    }
}
