/*
 * Runnable that stores the listener in CallbackRegistry under its id, paired with a FALSE clicked
 * flag that ReportResultTask later sets and reads.
 */
package com.appbrain.core;

import ads.InterstitialListener;

final class RegisterListenerTask implements Runnable {
    final int id;
    final InterstitialListener listener;

    RegisterListenerTask(int id, InterstitialListener listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public final void run() {
        CallbackRegistry.listeners.put(id, new Object[] {listener, Boolean.FALSE});
    }
}
