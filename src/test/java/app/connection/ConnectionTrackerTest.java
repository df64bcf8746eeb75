/*
 * Tests the ConnectionTracker singleton against Robolectric's shadow application context. The
 * tests check when a bind succeeds, which connections the tracker records in its bindings map, and
 * what unbind passes on to the context. Every test uses the same fixed component and an empty
 * connection.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import common.ServiceConnectionWrapper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ComponentName component = new ComponentName("com.example", "com.example.Sync");
    private final Intent intent = new Intent().setComponent(component);
    private final ConnectionTracker tracker = ConnectionTracker.getInstance();
    /**
     * The callbacks do nothing, because the tests only look at what was bound and unbound.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Test
    public void bindTracksPlainConnectionAndUnbindUsesIt() {
        // Binding the same connection twice succeeds both times but records only one entry.
        assertTrue(tracker.bindService(context, intent, connection, 0));
        assertTrue(tracker.bindService(context, intent, connection, 0));
        assertEquals(1, tracker.bindings.size());

        // Unbinding removes the record and passes the original connection to the context.
        tracker.unbindService(context, connection);
        assertTrue(tracker.bindings.isEmpty());
        assertEquals(List.of(connection), shadowOf(context).getUnboundServiceConnections());
        // Unbinding again goes straight to the context, whose error is swallowed.
        shadowOf(context).setUnbindServiceShouldThrowIllegalArgument(true);
        // Nothing is asserted here; the test passes as long as this call returns.
        tracker.unbindService(context, connection);
    }

    @Test
    public void stoppedPackageIsRefused() {
        // A stopped package under the component's package name makes bind return false without
        // reaching the context.
        PackageInfo stopped = new PackageInfo();
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName = "com.example";
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(context.getPackageManager()).installPackage(stopped);
        assertFalse(tracker.bindService(context, intent, connection, 0));
        assertTrue(shadowOf(context).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void failedBindLeavesNothingTracked() {
        // When the context refuses the bind, false is returned and no record is kept.
        shadowOf(context).declareComponentUnbindable(component);
        assertFalse(tracker.bindService(context, intent, connection, 0));
        assertTrue(tracker.bindings.isEmpty());
    }

    @Test
    public void wrappedConnectionIsBoundButNotTracked() {
        // A ServiceConnectionWrapper is bound and unbound as it is, and no record of it is kept in
        // the tracker.
        ServiceConnectionWrapper wrapper = new ServiceConnectionWrapper(connection);
        assertTrue(tracker.bindService(context, intent, wrapper, 0));
        assertTrue(tracker.bindings.isEmpty());
        tracker.unbindService(context, wrapper);
        assertEquals(List.of(wrapper), shadowOf(context).getUnboundServiceConnections());
    }
}
