/*
 * When run, tells the manager's parent listener that the ad has loaded.
 */
package com.appbrain.core;

final class LoadedNotifier implements Runnable {
    final InterstitialManager manager;

    LoadedNotifier(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.parentListener.onAdLoaded();
    }
}
