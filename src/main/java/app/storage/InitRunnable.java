/*
 * Loads the three preference files and configures the process state from the primary file. It then
 * marks the holder as loaded, posts the after-init notification and runs the holder's init tasks
 * on this thread.
 */
package app.storage;

import android.os.Looper;

import java.util.ArrayList;

final class InitRunnable implements Runnable {
    final PrefsHolder holder;

    InitRunnable(PrefsHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The primary file is loaded first because ProcessState.configure reads its prefs on the
        // next line.
        LazyPrefs.load(this.holder.primaryPrefs);
        ProcessState.configure(this.holder.primaryPrefs.prefs, AppContext.get().getPackageName());
        // Only in process state 1 is Scheduler.mainHandler rebuilt from the platform helper's
        // handler.
        if (ProcessState.getState() == 1) {
            Scheduler.mainHandler = PlatformHelper.getInstance().createHandler(Looper.getMainLooper());
        }
        LazyPrefs.load(this.holder.secondaryPrefs);
        LazyPrefs.load(this.holder.tertiaryPrefs);
        // The holder is marked loaded before any waiting task runs.
        PrefsHolder.markLoaded(this.holder);
        Scheduler.post(new NotifyRunnable(this));
        for (Runnable run : (ArrayList<Runnable>) ListUtil.snapshot(this.holder.initTasks)) {
            run.run();
        }
    }
}
