/*
 * Wraps a TaskQueue.enqueue call for one runnable, so the enqueue happens on whatever thread runs
 * this.
 */
package app.storage;

final class PostRunnable implements Runnable {
    final TaskQueue queue;
    final Runnable runnable;

    PostRunnable(TaskQueue queue, Runnable runnable) {
        this.queue = queue;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        TaskQueue.enqueue(queue, runnable);
    }
}
