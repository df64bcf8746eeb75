// Stand-in for AndroidX ads-adservices-java's CoroutineAdapterKt: gives an async result as a ListenableFuture.
package androidx.privacysandbox.ads.adservices.java.internal;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public final class CoroutineAdapterKt {

    /**
     * A future that completes with deferred's value or failure, and cancels deferred when it is
     * cancelled.
     */
    public static ListenableFuture asListenableFuture(CompletableFuture<?> deferred) {
        SettableFuture<Object> future = SettableFuture.create();
        deferred.whenComplete((value, thrown) -> {
            if (thrown == null) {
                future.set(value);
            } else {
                future.setException(thrown instanceof CompletionException ? thrown.getCause() : thrown);
            }
        });
        future.addListener(() -> {
            if (future.isCancelled()) {
                deferred.cancel(false);
            }
        }, Runnable::run);
        return future;
    }
}
