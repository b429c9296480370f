/*
 * Turns an intent that carries a serialized alert into a scheduled alert display by parsing the
 * extra's bytes as a RecordMessage and posting a ShowAlertRunnable to Scheduler.
 */
package com.appbrain.core;

import android.content.Intent;

import app.proto.RecordMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import app.storage.Scheduler;

public final class AlertIntentHandler {
    public static boolean handleAlertIntent(Intent intent) {
        if (!intent.hasExtra("appbrain.internal.AppAlertNotificationManager.Alert")) {
            return false;
        }
        RecordMessage alert;
        byte[] data = intent.getByteArrayExtra("appbrain.internal.AppAlertNotificationManager.Alert");
        try {
            alert = RecordMessage.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            return false;
        }
        Scheduler.post(new ShowAlertRunnable(alert));
        return true;
    }
}
