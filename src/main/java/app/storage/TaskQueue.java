/*
 * Runs queued runnables one at a time, each wrapped in a QueueTask on the background pool. Each
 * start waits until PrefsHolder has finished initializing. Delayed posts are tracked per runnable
 * on a main-looper Handler, so a repeated delayed post replaces the earlier one.
 */
package app.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;

public final class TaskQueue {
    /**
     * Only one task runs at a time. This field stays non-null until clearCurrent resets it, and
     * runNext starts nothing while it is set.
     */
    BackgroundTask current;
    /**
     * Maps each runnable to its pending DelayedRunnable, so the post can be found and removed
     * later.
     */
    final HashMap delayed = new HashMap();
    final Handler handler = new Handler(Looper.getMainLooper());
    final LinkedList pending = new LinkedList();
    final Runnable runNextRunnable = new DispatchRunnable(0, this);

    /**
     * Does nothing while a task runs or while the queue is empty.
     */
    final void runNext() {
        if (this.current == null) {
            Runnable runnable = (Runnable) this.pending.poll();
            if (runnable != null) {
                this.current = new QueueTask(this, runnable);
                this.current.execute(new Void[0]);
            }
        }
    }

    static void enqueue(TaskQueue queue, Runnable runnable) {
        queue.pending.add(runnable);
        // Every start is handed to runAfterInit rather than run directly.
        PrefsHolder.getInstance().runAfterInit(queue.runNextRunnable);
    }

    // Replaces any earlier delayed post of the same runnable.
    static void scheduleDelayed(TaskQueue queue, Runnable runnable, long delayMs) {
        Runnable previous = (Runnable) queue.delayed.remove(runnable);
        Handler handler = queue.handler;
        if (previous != null) {
            // The earlier wrapper is removed from the handler before the new one is posted, so the
            // runnable fires once, after the latest delay.
            handler.removeCallbacks(previous);
        }
        DelayedRunnable delayedRunnable = new DelayedRunnable(queue, runnable);
        queue.delayed.put(runnable, delayedRunnable);
        handler.postDelayed(delayedRunnable, delayMs);
    }

    /**
     * Lets runNext start the next pending runnable.
     */
    static void clearCurrent(TaskQueue queue) {
        queue.current = null;
    }

    /**
     * Both post methods pass their work to Scheduler.runOnMain rather than touching the queue
     * directly.
     */
    public final void post(Runnable runnable) {
        Scheduler.runOnMain(new PostRunnable(this, runnable));
    }

    public final void postDelayed(Runnable runnable, long delayMs) {
        Scheduler.runOnMain(new PostDelayedRunnable(this, runnable, delayMs));
    }
}
