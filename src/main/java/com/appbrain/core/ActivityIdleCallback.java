package com.appbrain.core;

import android.app.Activity;
import android.os.MessageQueue;
import app.proto.RecordMessage;

/**
 * Hands the activity, alert and service to ActivityHelper once the message queue is idle.
 */
final class ActivityIdleCallback implements MessageQueue.IdleHandler {
    final Activity activity;
    final RecordMessage alert;
    final AlertServiceBase service;

    ActivityIdleCallback(Activity activity, RecordMessage alert, AlertServiceBase service) {
        this.activity = activity;
        this.alert = alert;
        this.service = service;
    }

    @Override
    public final boolean queueIdle() {
        ActivityHelper.show(this.activity, this.alert, this.service);
        // Returning false removes this idle handler, so the hand-off runs only once.
        return false;
    }
}
