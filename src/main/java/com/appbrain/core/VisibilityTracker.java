package com.appbrain.core;

import android.app.Activity;

import app.storage.PrefsHolder;

final class VisibilityTracker {
    private boolean visible;

    VisibilityTracker() {
    }

    final void update(Activity activity) {
        // The task runs only when the activity is not visible now and was not visible at the last
        // update, including the first update.
        boolean visibleNow = AdManager.isVisible(activity);
        if (visibleNow == false && visible == false) {
            PrefsHolder prefs = PrefsHolder.getInstance();
            ShowConsentTask task = new ShowConsentTask(activity);
            prefs.runAfterInit(task);
        }
        // Stored after the check so the next update compares against this call's result.
        visible = visibleNow;
    }
}
