package coroutines;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * Scopes over an executor, and blocks started in them.
 */
public final class Scopes {

    public static Scope create(Executor dispatcher) {
        return new Scope(dispatcher);
    }

    /**
     * Runs block on the scope's executor; the result completes with its value or its failure.
     */
    public static CompletableFuture<Object> startAsync(Scope scope, Callable<?> block) {
        CompletableFuture<Object> deferred = new CompletableFuture<>();
        scope.dispatcher.execute(() -> {
            try {
                deferred.complete(block.call());
            } catch (Throwable thrown) {
                deferred.completeExceptionally(thrown);
            }
        });
        return deferred;
    }

    public static final class Scope {
        public final Executor dispatcher;

        public Scope(Executor dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
