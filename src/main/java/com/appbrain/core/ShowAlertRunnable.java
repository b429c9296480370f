package com.appbrain.core;

import android.net.Uri;

import app.proto.RecordMessage;

/**
 * A runnable that updates an alert and performs its action.
 */
final class ShowAlertRunnable implements Runnable {
  final RecordMessage alert;

  ShowAlertRunnable(RecordMessage alert) {
    this.alert = alert;
  }

  @Override
  public final void run() {
    // The alert is updated before its action runs.
    ResponseUtils.markClosed(alert, true);
    IntentLauncher.open(null, Uri.parse(alert.getDescription()));
  }
}
