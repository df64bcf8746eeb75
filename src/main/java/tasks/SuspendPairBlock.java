package tasks;

import android.net.Uri;
import android.view.InputEvent;

import app.measurement.MeasurementFutures;

import java.util.concurrent.Callable;

/**
 * The async body of MeasurementFutures.registerSource.
 */
public final class SuspendPairBlock implements Callable<Object> {
    public final MeasurementFutures owner;
    public final Uri uri;
    public final InputEvent inputEvent;

    /**
     * kind 4, registering a source, is the only kind; continuation is not used.
     */
    public SuspendPairBlock(MeasurementFutures owner, Uri uri, InputEvent inputEvent, Object continuation, int kind) {
        this.owner = owner;
        this.uri = uri;
        this.inputEvent = inputEvent;
    }

    @Override
    public Object call() {
        this.owner.manager.registerSource(this.uri, this.inputEvent);
        return null;
    }
}
