package com.appbrain.core;

import android.app.Activity;
import android.os.MessageQueue;
import app.proto.RecordMessage;

/**
 * Hands the activity, message and callback to ActivityHelper once the message queue is idle.
 */
final class ActivityIdleCallback implements MessageQueue.IdleHandler {
    final Activity activity;
    final RecordMessage adBuilder;
    final AlertServiceBase callback;

    ActivityIdleCallback(Activity activity, RecordMessage adBuilder, AlertServiceBase callback) {
        this.activity = activity;
        this.adBuilder = adBuilder;
        this.callback = callback;
    }

    @Override
    public final boolean queueIdle() {
        ActivityHelper.show(this.activity, this.adBuilder, this.callback);
        // Returning false removes this idle handler, so the hand-off runs only once.
        return false;
    }
}
