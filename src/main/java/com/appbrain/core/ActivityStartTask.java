package com.appbrain.core;

import android.app.Activity;

final class ActivityStartTask implements Runnable {
    final UsageTracker tracker;
    final Activity activity;
    final boolean force;

    ActivityStartTask(UsageTracker tracker, Activity activity, boolean force) {
        this.tracker = tracker;
        this.activity = activity;
        this.force = force;
    }

    @Override
    public final void run() {
        UsageTracker.recordActivityStart(tracker, activity, force);
    }
}
