package com.appbrain.core;

import app.listener.AdListener;

/**
 * A listener plus flags telling whether its load succeeded or failed.
 */
final class LoadState {
  final AdListener listener;
  boolean loaded;
  boolean failed;

  LoadState(AdListener listener) {
    this.listener = listener;
  }
}
