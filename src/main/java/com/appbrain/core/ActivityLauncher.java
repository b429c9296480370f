package com.appbrain.core;

import android.app.Activity;
import android.os.Bundle;

import app.storage.Scheduler;

import com.appbrain.AppBrainActivity;

/**
 * This {@link Runnable} shows the given arguments in a dialog fragment and falls back to
 * launching the activity when the fragment can't be shown.
 */
final class ActivityLauncher implements Runnable {
  final Activity activity;
  final Bundle extras;

  @Override
  public final void run() {
    boolean dialogShown = false;
    // A finishing activity skips the dialog and goes straight to the launch below.
    if (!Scheduler.isActivityFinishing(activity)) {
      AdDialogFragment fragment = new AdDialogFragment();
      fragment.setArguments(extras);
      // FragmentManager throws IllegalStateException when its state can no longer change, for
      // example after the activity saved its state; the launch below then takes over.
      try {
        fragment.show(activity.getFragmentManager(), "AppBrainFragment");
        dialogShown = true;
      } catch (IllegalStateException e) {
      }
    }
    if (!dialogShown) {
      AppBrainActivity.launch(activity, extras);
    }
  }

  ActivityLauncher(Activity activity, Bundle extras) {
    this.activity = activity;
    this.extras = extras;
  }
}
