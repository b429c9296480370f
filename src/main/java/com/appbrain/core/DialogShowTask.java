package com.appbrain.core;

import android.app.Activity;

import app.proto.RecordMessage;

final class DialogShowTask implements Runnable {
    final Activity activity;
    final boolean enabled;
    final RecordMessage dialogSettings;

    DialogShowTask(Activity activity, RecordMessage recordMessage, boolean z) {
        this.activity = activity;
        this.dialogSettings = recordMessage;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        // The task may run well after it is posted, so the alert is skipped if the activity is
        // already finishing.
        if (activity.isFinishing()) {
            return;
        }
        AlertSlider.showAlert(activity, this.dialogSettings, this.enabled);
    }
}
