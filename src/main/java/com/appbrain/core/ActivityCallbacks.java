/*
 * Adapts the Lifecycle callbacks to an InterstitialScreen: start and error go straight to the
 * screen, while stop reports result code 4 for the screen's current aid.
 */
package com.appbrain.core;

/**
 * Forwards lifecycle calls to the interstitial screen.
 */
final class ActivityCallbacks implements Lifecycle {
  final InterstitialScreen controller;

  ActivityCallbacks(InterstitialScreen controller) {
    this.controller = controller;
  }

  @Override
  public void onStart() {
    controller.start();
  }

  @Override
  public void onStop() {
    CallbackRegistry.reportResult(controller.currentAid(), 4);
  }

  @Override
  public void onError() {
    controller.handleError();
  }
}
