/*
 * Captures a tracker and an activity so that the stop is recorded later through
 * UsageTracker.recordActivityStop.
 */
package com.appbrain.core;

import android.app.Activity;

final class ActivityStopTask implements Runnable {
    final UsageTracker tracker;
    final Activity activity;

    ActivityStopTask(UsageTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public final void run() {
        UsageTracker.recordActivityStop(tracker, activity);
    }
}
