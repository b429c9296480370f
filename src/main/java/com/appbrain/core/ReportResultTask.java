package com.appbrain.core;

import ads.AdError;
import ads.InterstitialListener;

/**
 * Hands one result to the listener registered for the id: 1 presented, 2 failed, 3 dismissed,
 * 4 clicked. After 2 or 3 the id is forgotten; a dismissal says whether the ad was clicked.
 */
final class ReportResultTask implements Runnable {
    final int id;
    final int result;

    ReportResultTask(int id, int result) {
        this.id = id;
        this.result = result;
    }

    @Override
    public final void run() {
        Object[] entry = (Object[]) CallbackRegistry.listeners.get(id);
        if (entry == null) {
            return;
        }
        InterstitialListener listener = (InterstitialListener) entry[0];
        switch (result) {
            case 1:
                listener.onAdPresented();
                break;
            case 2:
                CallbackRegistry.listeners.remove(id);
                listener.onAdFailedToLoad(AdError.ERROR);
                break;
            case 3:
                CallbackRegistry.listeners.remove(id);
                listener.onAdDismissed((Boolean) entry[1]);
                break;
            case 4:
                entry[1] = Boolean.TRUE;
                listener.onAdClicked();
                break;
            default:
                break;
        }
    }
}
