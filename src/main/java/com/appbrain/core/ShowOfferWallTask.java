package com.appbrain.core;

/**
 * The page asked for the offer wall.
 */
final class ShowOfferWallTask implements Runnable {
    final OfferWallBridge bridge;

    ShowOfferWallTask(OfferWallBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        bridge.listener.onStart();
    }
}
