/*
 * Caches the first-install time for one key. The lookup through AppPackages happens only on the
 * first call to either accessor, and a null result is cached as well, so isPresent keeps returning
 * false without looking again.
 */
package com.appbrain.core;

import app.storage.AppPackages;

final class LazyLong {
  private Long cachedValue;
  private boolean loaded = false;
  private final String key;

  LazyLong(String key) {
    this.key = key;
  }

  static boolean isPresent(LazyLong lazyLong) {
    if (!lazyLong.loaded) {
      lazyLong.cachedValue = AppPackages.getFirstInstallTime(lazyLong.key);
      lazyLong.loaded = true;
    }
    return lazyLong.cachedValue != null;
  }

  static Long getValue(LazyLong lazyLong) {
    if (!lazyLong.loaded) {
      lazyLong.cachedValue = AppPackages.getFirstInstallTime(lazyLong.key);
      lazyLong.loaded = true;
    }
    return lazyLong.cachedValue;
  }
}
