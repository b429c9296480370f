/*
 * Asks SyncScheduler to schedule a sync when none is pending.
 */
package com.appbrain.core;

final class JobCheckRunnable implements Runnable {
    @Override
    public final void run() {
        SyncScheduler.rescheduleIfMissing();
    }
}
