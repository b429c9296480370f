/*
 * Runnable that, when run, calls InterstitialController.handleActivity with the controller and
 * activity captured at construction.
 */
package com.appbrain.core;

import android.app.Activity;

final class HostActivityTask implements Runnable {
    final Activity activity;
    final InterstitialController host;

    HostActivityTask(InterstitialController interstitialController, Activity activity) {
        this.host = interstitialController;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InterstitialController.handleActivity(this.host, this.activity);
    }
}
