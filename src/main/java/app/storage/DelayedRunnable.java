/*
 * Runs when a delay ends: drops the runnable from the queue's delayed set, then enqueues it to
 * run.
 */
package app.storage;

final class DelayedRunnable implements Runnable {
    final TaskQueue queue;
    final Runnable runnable;

    DelayedRunnable(TaskQueue queue, Runnable runnable) {
        this.queue = queue;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        queue.delayed.remove(runnable);
        TaskQueue.enqueue(queue, runnable);
    }
}
