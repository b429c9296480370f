package com.appbrain.core;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
  final CancellableTask dialogHost;

  CancelListener(CancellableTask cancellableTask) {
    this.dialogHost = cancellableTask;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    CancellableTask.access$300(this.dialogHost);
  }
}
