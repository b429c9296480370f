/*
 * Adds up foreground time. refreshActivity records the resumed activity and its start time,
 * loading the stored total on first use; handleActivity adds the elapsed time and posts a save.
 */
package com.appbrain.core;

import android.app.Activity;
import android.os.SystemClock;

import app.storage.PrefsHolder;

/**
 * Adds up the time the app's activities are in the foreground, kept as "sest_totta".
 */
final class InterstitialController {
    /**
     * -1 means the stored total has not been loaded yet.
     */
    long totalTime = -1;
    private Activity resumed;
    private long resumedAt;

    void onResumed(Activity activity) {
        PrefsHolder.getInstance().runAfterInit(new ActivityShowTask(this, activity));
    }

    void onPaused(Activity activity) {
        PrefsHolder.getInstance().runAfterInit(new HostActivityTask(this, activity));
    }

    static void refreshActivity(InterstitialController controller, Activity activity) {
        if (controller.totalTime < 0) {
            controller.totalTime = PrefsHolder.getInstance().getStore().getLong("sest_totta", 0);
        }
        controller.resumed = activity;
        controller.resumedAt = SystemClock.elapsedRealtime();
    }

    static void handleActivity(InterstitialController controller, Activity activity) {
        // A pause for any activity but the last resumed one is ignored, so time is counted once
        // per resume.
        if (controller.resumed != activity) {
            return;
        }
        controller.resumed = null;
        // Example: resumed at 1000 ms and paused at 4000 ms adds 3000 ms to the total.
        controller.totalTime += SystemClock.elapsedRealtime() - controller.resumedAt;
        PrefsHolder.getInstance().post(new SaveTotalTimeTask(controller));
    }
}
