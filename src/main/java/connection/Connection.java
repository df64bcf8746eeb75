package connection;

import java.net.Socket;

/**
 * An established connection: the TCP socket, or the TLS socket layered over it.
 */
public class Connection {
    public final Socket socket;

    public Connection(Socket socket) {
        this.socket = socket;
    }
}
