package component;

/**
 * A part of a service that reaches the service through host.
 */
public class ServiceComponent {
    public final Object host;

    public ServiceComponent(Object host) {
        this.host = host;
    }
}
