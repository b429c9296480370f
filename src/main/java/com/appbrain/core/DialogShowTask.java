/*
 * Runnable that shows an alert slider for a record message on an activity, optionally animated,
 * unless the activity is finishing.
 */
package com.appbrain.core;

import android.app.Activity;

import app.proto.RecordMessage;

final class DialogShowTask implements Runnable {
    final Activity activity;
    final boolean animate;
    final RecordMessage alert;

    DialogShowTask(Activity activity, RecordMessage alert, boolean animate) {
        this.activity = activity;
        this.alert = alert;
        this.animate = animate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The task may run after the activity has started to finish, so showing is skipped in that
        // case.
        if (activity.isFinishing()) {
            return;
        }
        AlertSlider.showAlert(activity, this.alert, this.animate);
    }
}
