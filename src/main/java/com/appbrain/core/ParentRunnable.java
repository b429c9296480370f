package com.appbrain.core;

/**
 * Defers the parent controller's loader.load() to whoever runs this Runnable.
 */
final class ParentRunnable implements Runnable {
    final OfferWallController parent;

    ParentRunnable(OfferWallController p) {
        this.parent = p;
    }

    @Override
    public final void run() {
        this.parent.loader.load();
    }
}
