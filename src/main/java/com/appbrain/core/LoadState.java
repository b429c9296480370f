/*
 * Pairs an interstitial listener with loaded and failed flags, both starting false.
 */
package com.appbrain.core;

import ads.InterstitialListener;

final class LoadState {
  final InterstitialListener listener;
  boolean loaded;
  boolean failed;

  LoadState(InterstitialListener listener) {
    this.listener = listener;
  }
}
