package com.appbrain.core;

import app.storage.BackgroundTask;

/**
 * Flushes the AppEventQueue in the background, then schedules the next sync and runs the given
 * runnable.
 */
final class ConfigLoadTask extends BackgroundTask {
  final AppEventQueue owner;
  final long timeoutMillis;
  final Runnable onComplete;

  ConfigLoadTask(AppEventQueue owner, long timeoutMillis, Runnable onComplete) {
    this.owner = owner;
    this.timeoutMillis = timeoutMillis;
    this.onComplete = onComplete;
  }

  @Override
  protected final Object doInBackground() {
    return AppEventQueue.flushPending(owner);
  }

  @Override
  protected final void onPostExecute(Object result) {
    // The result is unboxed, so flushPending must yield a non-null Boolean.
    boolean success = (Boolean) result;
    long timeout = timeoutMillis;
    // On failure, a negative or too long timeout is replaced by 450000 ms (7.5 minutes).
    boolean useMaxTimeout = !success && (timeout < 0 || timeout > 450000L);
    if (useMaxTimeout) {
      timeout = 450000L;
    }
    // On success the timeout is used as given, even if negative; the sync is scheduled before
    // onComplete runs.
    SyncScheduler.scheduleSync(timeout);
    onComplete.run();
  }
}
