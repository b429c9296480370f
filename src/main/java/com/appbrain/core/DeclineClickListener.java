package com.appbrain.core;

import android.content.DialogInterface;

import app.proto.RecordMessage;

/**
 * A on click listener which drops acceptance of a ad record.
 */
final class DeclineClickListener implements DialogInterface.OnClickListener {
  /**
   * A event, which gets declined when the user clicks.
   */
  final RecordMessage record;

  DeclineClickListener(RecordMessage record) {
    this.record = record;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Closes the alert unclicked; declining opens no browser.
    ResponseUtils.markClosed(record, false);
  }
}
