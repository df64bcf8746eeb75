package connection;

/**
 * The outcome of one connect step: a plan to try next, a failure, or neither when the step
 * succeeded.
 */
public class RewardedBinder {
    public final Plan nextPlan;
    public final Throwable failure;

    public RewardedBinder(Plan nextPlan, Throwable failure) {
        this.nextPlan = nextPlan;
        this.failure = failure;
    }
}
