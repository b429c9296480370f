package app.storage;

/**
 * Runs one queued runnable in the background, then starts the queue's next one.
 */
final class QueueTask extends BackgroundTask {
    final TaskQueue queue;
    final Runnable runnable;

    QueueTask(TaskQueue queue, Runnable runnable) {
        this.queue = queue;
        this.runnable = runnable;
    }

    @Override
    protected Object doInBackground() {
        runnable.run();
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        TaskQueue.clearCurrent(queue);
        queue.runNext();
    }
}
