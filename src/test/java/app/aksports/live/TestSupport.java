package app.aksports.live;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import backend.StubBackend;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the app's tests: the stub backend, waiting for background work, phone mode. */
public final class TestSupport {
    public static final int PORT = 8089;

    // Robolectric loads test classes once per sandbox, so the running server is kept JVM-wide.
    private static final String SERVER = "stub.backend.server";

    public static synchronized void backendUp() {
        if (System.getProperties().get(SERVER) == null) {
            try {
                System.getProperties().put(SERVER, StubBackend.start(PORT));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static synchronized void backendDown() {
        Object server = System.getProperties().remove(SERVER);
        if (server != null) {
            ((HttpServer) server).stop(0);
        }
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A touchscreen makes TvDetector see a phone (Robolectric's package manager may report none). */
    public static void phone() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.touchscreen", true);
    }

    /** The television UI mode (and its resource qualifier) makes TvDetector see a TV. */
    public static void tv() {
        RuntimeEnvironment.setQualifiers("+television");
        shadowOf((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
    }
}
