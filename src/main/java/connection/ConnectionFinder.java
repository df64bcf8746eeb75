package connection;

/**
 * Finds a connection by trying the plans of a route planner.
 */
public interface ConnectionFinder {

    Connection readStream();

    RoutePlanner getPlayer();
}
