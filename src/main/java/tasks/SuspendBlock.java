package tasks;

import app.measurement.MeasurementFutures;

import java.util.concurrent.Callable;

/**
 * The async body of MeasurementFutures.getMeasurementApiStatus.
 */
public final class SuspendBlock implements Callable<Object> {
    public final MeasurementFutures owner;

    /**
     * kind 1, the API status, is the only kind; continuation is not used.
     */
    public SuspendBlock(MeasurementFutures owner, Object continuation, int kind) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return this.owner.manager.getMeasurementApiStatus();
    }
}
