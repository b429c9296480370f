/*
 * Runnable that passes the stored scheduler to Scheduler.access$000 when run.
 */
package com.appbrain.core;

final class ReleaseTask implements Runnable {
  final Scheduler scheduler;

  ReleaseTask(Scheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override
  public final void run() {
    Scheduler.access$000(this.scheduler);
  }
}
