package com.appbrain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.storage.PrefsHolder;

/**
 * Takes the install referrer from the store's INSTALL_REFERRER broadcast; storeReferrer is where
 * every referrer the SDK learns ends up, the referrer service's included.
 */
public class ReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            PrefsHolder.init(context);
            storeReferrer(referrer);
        }
    }

    /**
     * Keeps the referrer where the SDK's referrer tracker reads it on its next start.
     */
    public static void storeReferrer(String referrer) {
        SharedPreferences.Editor editor = PrefsHolder.getInstance().getPrefs().edit();
        editor.putString("install_referrer", referrer);
        PrefsHolder.apply(editor);
    }
}
