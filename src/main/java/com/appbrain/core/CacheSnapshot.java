/*
 * Holds a timestamp, a count, week and month install counts and an int array, all set once in the
 * constructor and read through getters.
 */
package com.appbrain.core;

/**
 * Immutable holder of a time, three counts and a value array.
 */
final class CacheSnapshot {
  final long timeMillis;
  final int count;
  final int weekInstallCount;
  final int monthInstallCount;
  /**
   * The array is stored and returned as given, so callers share its contents.
   */
  final int[] values;

  CacheSnapshot(long timeMillis, int count, int weekInstallCount, int monthInstallCount, int[] values) {
    this.timeMillis = timeMillis;
    this.count = count;
    this.weekInstallCount = weekInstallCount;
    this.monthInstallCount = monthInstallCount;
    this.values = values;
  }

  final long getTimeMillis() {
    return timeMillis;
  }

  final int getCount() {
    return count;
  }

  final int getWeekInstallCount() {
    return weekInstallCount;
  }

  final int getMonthInstallCount() {
    return monthInstallCount;
  }

  final int[] getValues() {
    return values;
  }
}
