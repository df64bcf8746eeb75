package tasks;

import adrequests.MeasurementClient;
import adrequests.RegistrationDeletion;
import adrequests.SourceAttributionParams;
import adrequests.WebSourceParams;
import adrequests.WebTriggerParams;

import android.net.Uri;

import app.measurement.MeasurementFutures;

import java.util.concurrent.Callable;

/**
 * The async body of a one-argument MeasurementFutures call; kind says which.
 */
public final class SuspendArgBlock implements Callable<Object> {
    public final MeasurementFutures owner;
    public final Object arg;
    public final int kind;

    /**
     * kind 0 deletes registrations, 5 registers a web source, 7 a trigger, 8 a web trigger and 9
     * updates source attribution; continuation is not used.
     */
    public SuspendArgBlock(MeasurementFutures owner, Object arg, Object continuation, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object call() {
        MeasurementClient client = this.owner.manager;
        switch (this.kind) {
            case 0:
                client.deleteRegistrations((RegistrationDeletion) this.arg);
                break;
            case 5:
                client.registerWebSource((WebSourceParams) this.arg);
                break;
            case 7:
                client.registerTrigger((Uri) this.arg);
                break;
            case 8:
                client.registerWebTrigger((WebTriggerParams) this.arg);
                break;
            default:
                client.updateSourceAttribution((SourceAttributionParams) this.arg);
                break;
        }
        return null;
    }
}
