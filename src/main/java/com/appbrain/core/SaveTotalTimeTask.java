/*
 * Runnable that writes the controller's totalTime to shared preferences under "sest_totta".
 */
package com.appbrain.core;

import android.content.SharedPreferences;

import app.storage.PrefsHolder;

final class SaveTotalTimeTask implements Runnable {
    final InterstitialController host;

    SaveTotalTimeTask(InterstitialController host) {
        this.host = host;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = PrefsHolder.getInstance().getStore().edit();
        // totalTime is read when the task runs, not when it is created, so the latest value is
        // saved.
        editor.putLong("sest_totta", this.host.totalTime);
        PrefsHolder.apply(editor);
    }
}
