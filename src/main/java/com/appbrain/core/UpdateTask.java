/*
 * Runnable that calls the static OfferLoader.update for the loader given at construction.
 */
package com.appbrain.core;

final class UpdateTask implements Runnable {
  final OfferLoader loader;

  UpdateTask(OfferLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    OfferLoader.update(this.loader);
  }
}
