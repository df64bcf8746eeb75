// Stand-in for kotlinx.coroutines JobSupport: a job that can be cancelled with a cause.
package of;

public class y0_2 {
    public Throwable cause;

    /** Cancels the job with cause; returns false when it was already cancelled. */
    public boolean k(Throwable cause) {
        if (this.cause != null) {
            return false;
        }
        this.cause = cause;
        return true;
    }
}
