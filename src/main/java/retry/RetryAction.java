package retry;

/**
 * What to do after a failed load: retry it or not.
 */
public final class RetryAction {
    public final boolean retry;

    public RetryAction(boolean retry) {
        this.retry = retry;
    }
}
