/*
 * Runnable that calls refresh on the given OfferLoader, so a refresh can be posted.
 */
package com.appbrain.core;

final class RefreshTask implements Runnable {
  final OfferLoader loader;

  RefreshTask(OfferLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    this.loader.refresh();
  }
}
