/*
 * Defers the recording of one activity start. It carries the tracker, the activity and the
 * sdkActivity flag, and passes them to UsageTracker.recordActivityStart when run.
 */
package com.appbrain.core;

import android.app.Activity;

final class ActivityStartTask implements Runnable {
    final UsageTracker tracker;
    final Activity activity;
    final boolean sdkActivity;

    ActivityStartTask(UsageTracker tracker, Activity activity, boolean sdkActivity) {
        this.tracker = tracker;
        this.activity = activity;
        this.sdkActivity = sdkActivity;
    }

    @Override
    public final void run() {
        UsageTracker.recordActivityStart(tracker, activity, sdkActivity);
    }
}
