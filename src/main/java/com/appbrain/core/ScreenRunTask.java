package com.appbrain.core;

final class ScreenRunTask implements Runnable {
    final OfferWallBridge owner;

    ScreenRunTask(OfferWallBridge offerWallBridge) {
        this.owner = offerWallBridge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Lets sendImpressionData be posted to run later rather than inline.
        this.owner.sendImpressionData();
    }
}
