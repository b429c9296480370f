package com.appbrain.core;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.appbrain.AppBrainActivity;

import app.proto.RecordMessage;
import app.storage.AppContext;
import app.storage.PlatformHelper;
import app.storage.PrefsHolder;
import app.storage.Scheduler;

/**
 * The app alerts. The ad server hands out the current alert as the server setting "alert" (the
 * alert message in Base64; its count is the alert's number). Each alert is shown once: in the
 * given activity or, with none (the app is not in front), as a notification whose tap opens it
 * through AppBrainActivity. It stays active until it is answered, clicked or not.
 */
final class ResponseUtils {
    static final String ALERT_EXTRA = "appbrain.internal.AppAlertNotificationManager.Alert";
    private static final int NEW = 0;
    private static final int SHOWN = 1;
    private static final int CLOSED = 2;
    private static final int CLICKED = 3;
    private static final AlertServiceBase service = new ProxyCallbacks();

    private ResponseUtils() {
    }

    static void process(Activity activity) {
        RecordMessage alert = (RecordMessage) Base64Codec.parseFromBase64(RecordMessage.parser(),
                DebugFlags.getString("alert", null));
        if (alert == null || !canShow(alert)) {
            return;
        }
        if (activity != null) {
            Scheduler.post(new ShowWhenIdleTask(activity, alert, service));
        } else {
            notify(AppContext.get(), alert);
            onAlert(alert, true);
        }
    }

    static boolean isActive(RecordMessage alert) {
        return state(alert) < CLOSED;
    }

    static boolean canShow(RecordMessage alert) {
        return state(alert) == NEW;
    }

    static void onAlert(RecordMessage alert, boolean shown) {
        if (shown) {
            setState(alert, SHOWN);
        }
    }

    static void markClosed(RecordMessage alert, boolean clicked) {
        setState(alert, clicked ? CLICKED : CLOSED);
    }

    private static int state(RecordMessage alert) {
        return PrefsHolder.getInstance().getStore().getInt("alert_" + alert.getCount(), NEW);
    }

    private static void setState(RecordMessage alert, int state) {
        SharedPreferences.Editor editor = PrefsHolder.getInstance().getStore().edit();
        editor.putInt("alert_" + alert.getCount(), state);
        PrefsHolder.apply(editor);
    }

    private static void notify(Context context, RecordMessage alert) {
        Intent intent = new Intent(context, AppBrainActivity.class)
                .putExtra(ALERT_EXTRA, alert.toByteArray())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent tap = PendingIntent.getActivity(context, alert.getCount(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        PlatformHelper helper = PlatformHelper.getInstance();
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        helper.createNotificationChannel(context, appName, appName);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(
                ALERT_EXTRA, alert.getCount(),
                helper.createNotification(context, appName, alert.getTitle(), tap));
    }
}
