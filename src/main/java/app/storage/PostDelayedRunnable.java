/*
 * Defers a call to TaskQueue.scheduleDelayed, using the queue, runnable and delay captured at
 * construction, so the call can be posted as a plain Runnable.
 */
package app.storage;

final class PostDelayedRunnable implements Runnable {
    final TaskQueue queue;
    final Runnable runnable;
    final long delayMs;

    PostDelayedRunnable(TaskQueue queue, Runnable runnable, long delayMs) {
        this.queue = queue;
        this.runnable = runnable;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        TaskQueue.scheduleDelayed(queue, runnable, delayMs);
    }
}
