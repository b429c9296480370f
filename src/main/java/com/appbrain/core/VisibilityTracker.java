package com.appbrain.core;

import android.app.Activity;

import app.storage.PrefsHolder;

final class VisibilityTracker {
    private boolean visible;

    VisibilityTracker() {
    }

    /**
     * Notes whether the started activity is one of the SDK's own.
     */
    final void trackStart(Activity activity) {
        visible = AdManager.isIgnoredActivity(activity);
    }

    final void update(Activity activity) {
        // The task runs only when the activity is not one of the SDK's own and the last activity
        // started or updated was not one either, including the first update.
        boolean visibleNow = AdManager.isIgnoredActivity(activity);
        if (visibleNow == false && visible == false) {
            PrefsHolder prefs = PrefsHolder.getInstance();
            ShowConsentTask task = new ShowConsentTask(activity);
            prefs.runAfterInit(task);
        }
        // Stored after the check so the next update compares against this call's result.
        visible = visibleNow;
    }
}
