package loader;

/**
 * A load that yields a parsed result (for a clock sync, the server time in milliseconds).
 */
public final class ResultLoadable implements Loadable {
    public final long loadTaskId;
    public final StatsDataSource dataSource;
    public final int type;
    public Object result;

    public ResultLoadable(long loadTaskId, StatsDataSource dataSource, int type) {
        this.loadTaskId = loadTaskId;
        this.dataSource = dataSource;
        this.type = type;
    }
}
