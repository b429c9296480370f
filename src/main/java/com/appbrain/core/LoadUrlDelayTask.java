/*
 * Runnable that hides the progress indicator of the offerwall fragment held by a DelayedTask.
 */
package com.appbrain.core;

final class LoadUrlDelayTask implements Runnable {
    final DelayedTask task;

    LoadUrlDelayTask(DelayedTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        OfferwallFragment.hideProgress((OfferwallFragment) this.task.target);
    }
}
