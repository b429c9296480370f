package com.appbrain.core;

import app.proto.UserEvent;

/**
 * Accepts an event once sinceMillis reaches the event's minimum delay.
 */
final class MinDurationFilter implements EventFilter {
  final long sinceMillis;

  /**
   * A sinceMillis below 5000, including zero, is never accepted, whatever the event's own delay.
   */
  MinDurationFilter(long sinceMillis) {
    this.sinceMillis = sinceMillis;
  }

  @Override
  public boolean matches(UserEvent result) {
    // The minimum delay is never taken below five seconds.
    return sinceMillis >= Math.max(result.getDurationConfig().getDuration(), 5000);
  }
}
