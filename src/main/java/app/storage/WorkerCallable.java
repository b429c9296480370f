package app.storage;

import java.util.concurrent.Callable;

/**
 * Runs the task's background work on a pool thread and posts its result to the main thread.
 */
final class WorkerCallable implements Callable {
    final BackgroundTask task;
    Object[] params;

    WorkerCallable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public Object call() {
        task.finished.set(true);
        Object result = task.doInBackground();
        BackgroundTask.postResult(task, result);
        return result;
    }
}
