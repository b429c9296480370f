/*
 * Runnable that, when run, calls InterstitialController.refreshActivity with the controller and
 * activity captured at construction.
 */
package com.appbrain.core;

import android.app.Activity;

final class ActivityShowTask implements Runnable {
    final Activity activity;
    final InterstitialController host;

    ActivityShowTask(InterstitialController interstitialController, Activity activity) {
        this.host = interstitialController;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InterstitialController.refreshActivity(this.host, this.activity);
    }
}
