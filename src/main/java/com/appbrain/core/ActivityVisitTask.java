package com.appbrain.core;

import android.app.Activity;

/**
 * Tells the visibility tracker that a fresh activity was created.
 */
final class ActivityVisitTask implements Runnable {
    final VisibilityTracker tracker;
    final int kind;
    final Activity activity;

    ActivityVisitTask(VisibilityTracker tracker, int kind, Activity activity) {
        this.tracker = tracker;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        tracker.update(activity);
    }
}
