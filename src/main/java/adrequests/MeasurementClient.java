package adrequests;

import android.net.Uri;
import android.view.InputEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Attribution measurement kept on the device: registrations are kept in order until a deletion
 * request drops them. While the API is disabled, every request fails.
 */
public class MeasurementClient {
    public final List<Object> registrations = new ArrayList<>();
    public boolean enabled = true;

    /**
     * 1 while the API is enabled, else 0.
     */
    public int getMeasurementApiStatus() {
        return this.enabled ? 1 : 0;
    }

    public synchronized void deleteRegistrations(RegistrationDeletion request) {
        checkEnabled();
        this.registrations.clear();
    }

    public void registerSource(Uri source, InputEvent inputEvent) {
        register(source);
    }

    public void registerTrigger(Uri trigger) {
        register(trigger);
    }

    public void registerWebSource(WebSourceParams request) {
        register(request);
    }

    public void registerWebTrigger(WebTriggerParams request) {
        register(request);
    }

    public void updateSourceAttribution(SourceAttributionParams request) {
        register(request);
    }

    private synchronized void register(Object registration) {
        checkEnabled();
        this.registrations.add(registration);
    }

    private void checkEnabled() {
        if (!this.enabled) {
            throw new IllegalStateException("Measurement API is disabled");
        }
    }
}
