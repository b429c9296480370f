/*
 * Moves a runnable onto the background thread pool.
 */
package app.storage;

final class ForwardingRunnable implements Runnable {
    final Runnable runnable;

    ForwardingRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        BackgroundTask.executeOnPool(this.runnable);
    }
}
