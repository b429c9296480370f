/*
 * Wraps a WorkerCallable so that, when the future completes or is cancelled, done() hands the
 * outcome back to BackgroundTask through postResultIfActive.
 */
package app.storage;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Posts a null result for a task whose background work never ran.
 */
final class WorkerFuture extends FutureTask {
    final BackgroundTask task;

    WorkerFuture(BackgroundTask task, WorkerCallable callable) {
        super(callable);
        this.task = task;
    }

    @Override
    protected void done() {
        try {
            BackgroundTask.postResultIfActive(task, get());
        } catch (InterruptedException e) {
            com.appbrain.core.SdkLog.error("BackgroundTask interrupted", e);
        } catch (ExecutionException e) {
            // A failure thrown inside doInBackground surfaces here and is rethrown with its
            // original cause.
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            // Cancellation leaves get() with no value, so null is passed on as the result.
            BackgroundTask.postResultIfActive(task, null);
        }
    }
}
