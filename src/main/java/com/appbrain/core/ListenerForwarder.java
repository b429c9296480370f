/*
 * Relays interstitial events to the manager's parentListener, but only after the matching
 * InterstitialManager check, given this forwarder, accepts the event; a missing parentListener
 * just drops it. An accepted dismissal also calls cancelPending, whether or not a parent listener
 * is set.
 */
package com.appbrain.core;

import ads.AdError;
import ads.InterstitialListener;

/**
 * Forwards listener events to the manager's listener when the manager accepts them.
 */
final class ListenerForwarder implements InterstitialListener {
  final InterstitialManager manager;

  ListenerForwarder(InterstitialManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onAdLoaded() {
    // The manager check runs first and is called even when no parent listener exists.
    if (InterstitialManager.onInterstitialLoaded(this.manager, this) && this.manager.parentListener != null) {
      this.manager.parentListener.onAdLoaded();
    }

  }

  @Override
  public final void onAdClicked() {
    if (InterstitialManager.onInterstitialClicked(this.manager, this) && this.manager.parentListener != null) {
      this.manager.parentListener.onAdClicked();
    }

  }

  @Override
  public final void onAdFailedToLoad(AdError error) {
    if (InterstitialManager.onInterstitialFailedToLoad(this.manager, this) && this.manager.parentListener != null) {
      this.manager.parentListener.onAdFailedToLoad(error);
    }

  }

  @Override
  public final void onAdDismissed(boolean dismissed) {
    if (this.manager.onInterstitialDismissed(this)) {
      if (this.manager.parentListener != null) {
        this.manager.parentListener.onAdDismissed(dismissed);
      }

      // Runs after the parent is told, and only when the manager accepted this dismissal.
      InterstitialManager.cancelPending(this.manager);
    }

  }

  @Override
  public final void onAdPresented() {
    if (InterstitialManager.onInterstitialPresented(this.manager, this) && this.manager.parentListener != null) {
      this.manager.parentListener.onAdPresented();
    }

  }
}
