/*
 * Runnable that sends the owner's impression data when run.
 */
package com.appbrain.core;

final class ScreenRunTask implements Runnable {
    final OfferWallBridge owner;

    ScreenRunTask(OfferWallBridge owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.sendImpressionData();
    }
}
