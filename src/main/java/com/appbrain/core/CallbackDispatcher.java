package com.appbrain.core;

import android.content.Context;

import app.storage.ResultCallback;

/**
 * Delivers the referrer to waiting callbacks, or retries while there is none and fewer than five attempts were made.
 */
final class CallbackDispatcher implements Runnable {
  final InstallReferrerTracker tracker;
  final Context context;

  CallbackDispatcher(InstallReferrerTracker referTracker, Context context) {
    this.tracker = referTracker;
    this.context = context;
  }

  @Override
  public final void run() {
    InstallReferrerTracker.restore(tracker);

    // Stops retrying once a referrer exists or five attempts were made. The latch is released
    // before callbacks run so waiting threads proceed.
    if (tracker.info != null || tracker.attempts >= 5) {
      tracker.received.countDown();
      // Holding the list's lock keeps other threads from changing it during delivery.
      synchronized (tracker.callbacks) {
        for (ResultCallback callback : tracker.callbacks) {
          callback.accept(tracker.info == null ? null : tracker.info.referrer);
        }
      }
    } else {
      InstallReferrerTracker.connect(tracker, context);
    }
  }
}
