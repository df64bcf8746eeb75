package loader;

import retry.RetryAction;

/**
 * The answers a load error may get.
 */
public final class AdFailureReporter {
    public static final RetryAction DONT_RETRY = new RetryAction(false);
}
