/*
 * Exposes the measurement calls of a MeasurementClient as ListenableFutures. Each method that
 * takes a required argument null-checks it first. Each method then builds a suspend block holding
 * this wrapper and the argument, plus a trailing int that differs from method to method. It starts
 * that block on a new scope over the default dispatcher and converts the started job into a
 * future. That future completes when the block finishes.
 */
package app.measurement;

import adrequests.MeasurementClient;
import adrequests.RegistrationDeletion;
import adrequests.SourceAttributionParams;
import adrequests.WebSourceParams;
import adrequests.WebTriggerParams;

import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.google.common.util.concurrent.ListenableFuture;

import coroutines.DispatcherRegistry;
import coroutines.Scopes;

import runtime.NullChecks;

import tasks.SuspendArgBlock;
import tasks.SuspendBlock;
import tasks.SuspendPairBlock;

public final class MeasurementFutures {
    /**
     * The client whose operations the futures expose; the suspend blocks receive this wrapper to
     * reach it.
     */
    public final MeasurementClient manager;

    public MeasurementFutures(MeasurementClient mMeasurementManager) {
        this.manager = mMeasurementManager;
    }

    public ListenableFuture deleteRegistrations(RegistrationDeletion deletionRequest) {
        NullChecks.checkParameter(deletionRequest, "deletionRequest");
        return CoroutineAdapterKt.asListenableFuture(Scopes.startAsync(Scopes.create(DispatcherRegistry.DEFAULT), new SuspendArgBlock(this, deletionRequest, null, 0)));
    }

    public ListenableFuture getMeasurementApiStatus() {
        return CoroutineAdapterKt.asListenableFuture(Scopes.startAsync(Scopes.create(DispatcherRegistry.DEFAULT), new SuspendBlock(this, null, 1)));
    }

    /**
     * Only the Uri is null-checked. inputEvent is handed to the block as given, null included.
     */
    public ListenableFuture registerSource(Uri uri, InputEvent inputEvent) {
        NullChecks.checkParameter(uri, "attributionSource");
        return CoroutineAdapterKt.asListenableFuture(Scopes.startAsync(Scopes.create(DispatcherRegistry.DEFAULT), new SuspendPairBlock(this, uri, inputEvent, null, 4)));
    }

    public ListenableFuture registerWebSource(WebSourceParams request) {
        NullChecks.checkParameter(request, "request");
        return CoroutineAdapterKt.asListenableFuture(Scopes.startAsync(Scopes.create(DispatcherRegistry.DEFAULT), new SuspendArgBlock(this, request, null, 5)));
    }

    public ListenableFuture registerTrigger(Uri uri) {
        NullChecks.checkParameter(uri, "trigger");
        return CoroutineAdapterKt.asListenableFuture(Scopes.startAsync(Scopes.create(DispatcherRegistry.DEFAULT), new SuspendArgBlock(this, uri, null, 7)));
    }

    public ListenableFuture registerWebTrigger(WebTriggerParams request) {
        NullChecks.checkParameter(request, "request");
        return CoroutineAdapterKt.asListenableFuture(Scopes.startAsync(Scopes.create(DispatcherRegistry.DEFAULT), new SuspendArgBlock(this, request, null, 8)));
    }

    public ListenableFuture updateSourceAttribution(SourceAttributionParams request) {
        NullChecks.checkParameter(request, "request");
        return CoroutineAdapterKt.asListenableFuture(Scopes.startAsync(Scopes.create(DispatcherRegistry.DEFAULT), new SuspendArgBlock(this, request, null, 9)));
    }
}
