package com.appbrain.core;

final class LoadUrlDelayTask implements Runnable {
    final DelayedTask task;

    LoadUrlDelayTask(DelayedTask delayedTask) {
        this.task = delayedTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target must be an OfferwallFragment, or the cast throws.
        OfferwallFragment.hideProgress((OfferwallFragment) this.task.target);
    }
}
