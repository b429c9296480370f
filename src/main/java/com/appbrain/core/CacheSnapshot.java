package com.appbrain.core;

/**
 * Immutable holder of a time, three counts and a value array.
 */
final class CacheSnapshot {
  final long timeMillis;
  final int count;
  final int maxCount;
  final int minCount;
  final int[] values;

  CacheSnapshot(long timeMillis, int count, int maxCount, int minCount, int[] values) {
    this.timeMillis = timeMillis;
    this.count = count;
    this.maxCount = maxCount;
    this.minCount = minCount;
    // The array is kept by reference, so later writes to it show up in this snapshot.
    this.values = values;
  }

  final long getTimeMillis() {
    return timeMillis;
  }

  final int getCount() {
    return count;
  }

  final int getMaxCount() {
    return maxCount;
  }

  final int getMinCount() {
    return minCount;
  }

  final int[] getValues() {
    return values;
  }
}
