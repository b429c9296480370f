package com.appbrain.core;

import android.app.Activity;

import app.storage.PrefsHolder;

final class VisibilityTracker {
    private boolean lastWasSdkActivity;

    VisibilityTracker() {
    }

    /**
     * Notes whether the started activity is one of the SDK's own.
     */
    final void trackStart(Activity activity) {
        lastWasSdkActivity = AdManager.isIgnoredActivity(activity);
    }

    final void update(Activity activity) {
        // The task runs only when the activity is not one of the SDK's own and the last activity
        // started or updated was not one either, including the first update.
        boolean sdkActivity = AdManager.isIgnoredActivity(activity);
        if (!sdkActivity && !lastWasSdkActivity) {
            PrefsHolder.getInstance().runAfterInit(new ShowConsentTask(activity));
        }
        // Stored after the check so the next update compares against this call's result.
        lastWasSdkActivity = sdkActivity;
    }
}
