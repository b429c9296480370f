/*
 * Defers one of two actions to a later run: kind 0 starts the next task of a TaskQueue, and any
 * other kind submits a FileSharedPrefs write to the pool.
 */
package app.storage;

final class DispatchRunnable implements Runnable {
    public final int kind;
    final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TaskQueue) this.target).runNext();
                return;
            default:
                FileSharedPrefs prefs = (FileSharedPrefs) this.target;
                // The flag is cleared before the write is submitted, so it already reads false
                // while writeTask runs.
                prefs.writeScheduled.set(false);
                BackgroundTask.executeOnPool(prefs.writeTask);
                return;
        }
    }

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
