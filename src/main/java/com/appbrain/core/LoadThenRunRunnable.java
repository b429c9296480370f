package com.appbrain.core;

/**
 * Starts a ConfigLoadTask for the owner's current timeout, running the given runnable when done.
 */
final class LoadThenRunRunnable implements Runnable {
  final AppEventQueue owner;
  final Runnable onDone;

  LoadThenRunRunnable(AppEventQueue owner, Runnable onDone) {
    this.owner = owner;
    this.onDone = onDone;
  }

  @Override
  public final void run() {
    // The timeout is read when the runnable runs, not when it is created, so later store changes
    // apply.
    long timeout = owner.store.processEntries();
    new ConfigLoadTask(owner, timeout, onDone).execute(new Void[0]);
  }
}
