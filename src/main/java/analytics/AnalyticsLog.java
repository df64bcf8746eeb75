package analytics;

import android.util.Log;

/**
 * The analytics log, one writer per level; errors and warnings come in plain, internal and
 * service forms.
 */
public final class AnalyticsLog {
    public final LogWriter verbose = new LogWriter(Log.VERBOSE);
    public final LogWriter debug = new LogWriter(Log.DEBUG);
    public final LogWriter info = new LogWriter(Log.INFO);
    public final LogWriter warning = new LogWriter(Log.WARN);
    public final LogWriter internalWarning = new LogWriter(Log.WARN);
    public final LogWriter serviceWarning = new LogWriter(Log.WARN);
    public final LogWriter error = new LogWriter(Log.ERROR);
    public final LogWriter internalError = new LogWriter(Log.ERROR);
    public final LogWriter serviceError = new LogWriter(Log.ERROR);
}
