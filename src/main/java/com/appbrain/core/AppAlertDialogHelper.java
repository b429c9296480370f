/*
 * Shows an alert as a dialog fragment that has no view, with one fragment per alert count. Pending
 * transactions are flushed first, so a fragment added earlier under the same tag is found. The
 * alert travels as bytes under "Alert".
 */
package com.appbrain.core;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import app.proto.RecordMessage;

/**
 * Helper utility methods to show alerts as dialogs.
 */
public final class AppAlertDialogHelper {
  static void showAlert(Activity activity, RecordMessage alert) {
    FragmentManager fragmentManager = activity.getFragmentManager();
    try {
      fragmentManager.executePendingTransactions();
    } catch (RuntimeException e) {
      SdkLog.error("appalertdialog executept", e);
      // If flushing fails, the error is logged and nothing is shown.
      return;
    }

    if (fragmentManager.findFragmentByTag(tagFor(alert)) == null) {
      Fragment f = new AlertDialogFragment();
      Bundle args = new Bundle();
      args.putByteArray("Alert", alert.toByteArray());
      f.setArguments(args);
      String tag = tagFor(alert);
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.add(f, tag);
      try {
        ft.commitAllowingStateLoss();
      } catch (IllegalStateException e) {
        // Ignored.
      }
    }
  }

  /**
   * Alerts with equal counts share a tag, so only the first is shown.
   */
  static String tagFor(RecordMessage alert) {
    return "appbrain.internal.AppAlertDialogManager" + alert.getCount();
  }
}
