/*
 * Forwards a dialog cancel to CancellableTask.dialogCancelled for the task given at construction.
 */
package com.appbrain.core;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
  final CancellableTask task;

  CancelListener(CancellableTask task) {
    this.task = task;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    CancellableTask.dialogCancelled(this.task);
  }
}
