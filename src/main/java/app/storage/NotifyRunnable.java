/*
 * Runs the holder's after-init tasks once InitRunnable has posted this through Scheduler after
 * loading.
 */
package app.storage;

import java.util.ArrayList;

final class NotifyRunnable implements Runnable {
    final InitRunnable init;

    NotifyRunnable(InitRunnable initRunnable) {
        this.init = initRunnable;
    }

    @Override
    public final void run() {
        for (Runnable runnable : (ArrayList<Runnable>) ListUtil.snapshot(this.init.holder.afterInit)) {
            runnable.run();
        }
    }
}
