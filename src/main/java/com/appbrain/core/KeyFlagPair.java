package com.appbrain.core;

/**
 * A pair consisting of a key and a boolean flag.
 */
final class KeyFlagPair {
  private final String key;
  private final boolean flag;

  KeyFlagPair(String key, boolean flag) {
    this.key = key;
    this.flag = flag;
  }

  final String getName() {
    return this.key;
  }

  final boolean isEnabled() {
    return this.flag;
  }

  @Override
  public final String toString() {
    // Key and flag separated by one space, for example "abc true".
    return key + " " + flag;
  }
}
