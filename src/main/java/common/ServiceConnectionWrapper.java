/*
 * ServiceConnection that forwards each connect and disconnect callback unchanged to the wrapped
 * connection; the class is not final, so a subclass can override one callback and keep the other
 * forwarding.
 */
package common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A connection that passes its events on to the connection it wraps.
 */
public class ServiceConnectionWrapper implements ServiceConnection {
    public final ServiceConnection connection;

    public ServiceConnectionWrapper(ServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.connection.onServiceConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.connection.onServiceDisconnected(name);
    }
}
