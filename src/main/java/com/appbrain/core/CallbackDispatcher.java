package com.appbrain.core;

import android.content.Context;

import java.util.ArrayList;

import app.storage.ResultCallback;

/**
 * Delivers the referrer to waiting callbacks, or retries while there is none and fewer than five attempts were made.
 */
final class CallbackDispatcher implements Runnable {
  final b2_2 tracker;
  final Context context;

  CallbackDispatcher(b2_2 referTracker, Context context) {
    this.tracker = referTracker;
    this.context = context;
  }

  @Override
  public final void run() {
    b2_2.access$000(tracker);

    // Stops retrying once a referrer exists or five attempts were made. The latch is released
    // before callbacks run so waiting threads proceed.
    if (tracker.b != null || tracker.c >= 5) {
      tracker.a.countDown();
      // Holding the list's lock keeps other threads from changing it during delivery.
      synchronized (tracker.d) {
        for (ResultCallback callback : (ArrayList<ResultCallback>) tracker.d) {
          callback.accept(tracker.b == null ? null : tracker.b.a);
        }
      }
    } else {
      b2_2.access$100(tracker, context);
    }
  }
}
