package com.appbrain.core;

/**
 * Records the index of the app the page shows.
 */
final class VisibleIndexTask implements Runnable {
    final OfferWallBridge bridge;
    final int index;

    VisibleIndexTask(OfferWallBridge bridge, int index) {
        this.bridge = bridge;
        this.index = index;
    }

    @Override
    public final void run() {
        bridge.offerData.setCount(index);
    }
}
