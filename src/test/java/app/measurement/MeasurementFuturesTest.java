/*
 * Checks MeasurementFutures, which turns each MeasurementClient call into a ListenableFuture. The
 * client records registrations in a list the test reads. When enabled it answers the status query
 * with 1; when disabled it answers 0 and fails registrations. result waits at most five seconds,
 * so a future that never completes fails the test instead of hanging it.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import adrequests.MeasurementClient;
import adrequests.RegistrationDeletion;
import adrequests.SourceAttributionParams;
import adrequests.WebSourceParams;
import adrequests.WebTriggerParams;
import android.net.Uri;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementFuturesTest {
    private final MeasurementClient client = new MeasurementClient();
    private final MeasurementFutures futures = new MeasurementFutures(client);

    /**
     * Takes a raw ListenableFuture so one helper serves futures of any result type.
     */
    private static Object result(ListenableFuture future) throws Exception {
        return future.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void eachCallCompletesWithTheClientsAnswer() throws Exception {
        assertEquals(1, result(futures.getMeasurementApiStatus()));
        Uri source = Uri.parse("https://a.example/s");
        Uri trigger = Uri.parse("https://a.example/t");
        // Declared as Object so the list comparison below can mix them with the Uri values; each
        // is cast back when passed in.
        Object webSource = new WebSourceParams(), webTrigger = new WebTriggerParams(), attribution = new SourceAttributionParams();
        assertNull(result(futures.registerSource(source, null)));
        assertNull(result(futures.registerTrigger(trigger)));
        assertNull(result(futures.registerWebSource((WebSourceParams) webSource)));
        assertNull(result(futures.registerWebTrigger((WebTriggerParams) webTrigger)));
        assertNull(result(futures.updateSourceAttribution((SourceAttributionParams) attribution)));
        // Registrations are recorded in call order, one entry per call, each being the call's Uri
        // or params object.
        assertEquals(List.of(source, trigger, webSource, webTrigger, attribution), client.registrations);

        // Deleting registrations is expected to empty the client's list.
        assertNull(result(futures.deleteRegistrations(new RegistrationDeletion())));
        assertTrue(client.registrations.isEmpty());
    }

    @Test
    public void clientFailureFailsTheFuture() throws Exception {
        client.enabled = false;
        // When disabled the status call still succeeds, with 0, while a registration fails.
        assertEquals(0, result(futures.getMeasurementApiStatus()));
        ExecutionException failure = assertThrows(ExecutionException.class, () -> result(futures.registerTrigger(Uri.parse("https://a.example/t"))));
        // get wraps the client's IllegalStateException as the cause of an ExecutionException.
        assertTrue(failure.getCause() instanceof IllegalStateException);
    }

    @Test
    public void nullArgumentFailsAtOnce() {
        // Null arguments throw at the call itself, before any future is returned.
        assertThrows(NullPointerException.class, () -> futures.registerSource(null, null));
        assertThrows(NullPointerException.class, () -> futures.deleteRegistrations(null));
    }
}
