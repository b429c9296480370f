package com.appbrain.core;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import app.proto.RecordMessage;

/**
 * A tap on an alert slider opens the alert's link and closes the slider as clicked.
 */
final class AlertClickListener implements View.OnClickListener {
    final Activity activity;
    final RecordMessage alert;

    AlertClickListener(Activity activity, RecordMessage alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public final void onClick(View view) {
        IntentLauncher.open(activity, Uri.parse(alert.getDescription()));
        AlertSlider.hideAlerts(alert, true);
    }
}
