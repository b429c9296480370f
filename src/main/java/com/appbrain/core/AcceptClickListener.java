package com.appbrain.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import app.proto.RecordMessage;

/**
 * A on click listener which flags the record message and opens its URL.
 */
final class AcceptClickListener implements DialogInterface.OnClickListener {
  /**
   * A event, which got accepted when the user clicks.
   */
  final RecordMessage record;
  final Activity activity;

  AcceptClickListener(Activity activity, RecordMessage record) {
    this.record = record;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The record is flagged before the browser opens, so the flag is already set if opening the
    // URL fails.
    ResponseUtils.markClosed(record, true);
    IntentLauncher.open(activity, Uri.parse(record.getDescription()));
  }
}
