package connection;

/**
 * The call a route planner connects for; once canceled, no further plan is tried.
 */
public class Call {
    public volatile boolean canceled;
}
