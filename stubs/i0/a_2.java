package i0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/**
 * Stand-in for the Deferred-to-ListenableFuture resolver of androidx.privacysandbox's
 * ads-adservices-java (not served here): completes the future with the Deferred's outcome and
 * cancels the Deferred when the future is cancelled.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver {
    private final Deferred deferred;
    private final Object tag;

    public a_2(Deferred deferred, Object tag) {
        this.deferred = deferred;
        this.tag = tag;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completer.addCancellationListener(() -> deferred.cancel(null), Runnable::run);
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                completer.set(deferred.getCompleted());
            } else if (cause instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(cause);
            }
            return Unit.INSTANCE;
        });
        return tag;
    }
}
