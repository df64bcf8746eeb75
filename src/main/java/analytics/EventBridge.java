package analytics;

import component.ServiceComponent;

/**
 * Hands log calls from outside the service to the service's log.
 */
public final class EventBridge extends ServiceComponent {

    public EventBridge(AnalyticsService host) {
        super(host);
    }
}
