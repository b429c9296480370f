/*
 * When run, reports a NO_FILL load failure to the manager's parent listener.
 */
package com.appbrain.core;

import ads.AdError;

final class LoadFailedNotifier implements Runnable {
    final InterstitialManager manager;

    LoadFailedNotifier(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.parentListener.onAdFailedToLoad(AdError.NO_FILL);
    }
}
