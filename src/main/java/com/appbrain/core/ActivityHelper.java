package com.appbrain.core;

import android.app.Activity;
import android.os.Looper;

import app.proto.RecordMessage;
import app.storage.Scheduler;

/**
 * Shows an app alert in an activity once its main thread is idle: as a slider at the bottom for
 * levels 0 and 1 (the slider's two color sets), else as a dialog.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * Called on the main thread.
     */
    public static void showWhenIdle(Activity activity, RecordMessage alert, AlertServiceBase service) {
        Looper.myQueue().addIdleHandler(new ActivityIdleCallback(activity, alert, service));
    }

    static void show(Activity activity, RecordMessage alert, AlertServiceBase service) {
        boolean shown = !Scheduler.isActivityFinishing(activity) && service.canShow(alert);
        if (shown) {
            SdkLog.debug(service.name + " shows alert " + alert.getCount());
            if (alert.getLevel() == 0 || alert.getLevel() == 1) {
                AlertSlider.showAlertDelayed(activity, alert);
            } else {
                AppAlertDialogHelper.showAlert(activity, alert);
            }
        }
        service.onAlert(alert, shown);
    }
}
