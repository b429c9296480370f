package com.appbrain.core;

import android.content.Context;

import java.util.ArrayList;

import app.storage.ResultCallback;

/**
 * Delivers the referrer to waiting callbacks, or retries while there is none and fewer than five attempts were made.
 */
final class CallbackDispatcher implements Runnable {
  final ReferrerTracker tracker;
  final Context context;

  CallbackDispatcher(ReferrerTracker referTracker, Context context) {
    this.tracker = referTracker;
    this.context = context;
  }

  @Override
  public final void run() {
    ReferrerTracker.fetchReferrer(tracker);

    // Stops retrying once a referrer exists or five attempts were made. The latch is released
    // before callbacks run so waiting threads proceed.
    if (tracker.referrer != null || tracker.attempts >= 5) {
      tracker.readyLatch.countDown();
      // Holding the list's lock keeps other threads from changing it during delivery.
      synchronized (tracker.pendingCallbacks) {
        for (ResultCallback callback : (ArrayList<ResultCallback>) tracker.pendingCallbacks) {
          callback.accept(tracker.referrer.value);
        }
      }
    } else {
      ReferrerTracker.scheduleRetry(tracker, context);
    }
  }
}
