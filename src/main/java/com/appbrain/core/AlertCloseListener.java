/*
 * Hides this alert's slider with the clicked flag false, so a close is told apart from a tap on
 * the alert itself.
 */
package com.appbrain.core;

import android.view.View;

import app.proto.RecordMessage;

/**
 * The close button of an alert slider.
 */
final class AlertCloseListener implements View.OnClickListener {
    final RecordMessage alert;

    AlertCloseListener(RecordMessage alert) {
        this.alert = alert;
    }

    @Override
    public final void onClick(View view) {
        AlertSlider.hideAlerts(alert, false);
    }
}
