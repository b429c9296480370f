/*
 * Runnable holding one InterstitialManager; running it hands that manager to the static
 * onPreloadTimer.
 */
package com.appbrain.core;

final class PreloadTimerTask implements Runnable {
    final InterstitialManager manager;

    PreloadTimerTask(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        InterstitialManager.onPreloadTimer(manager);
    }
}
