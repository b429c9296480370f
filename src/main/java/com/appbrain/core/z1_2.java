package com.appbrain.core;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.storage.PrefsHolder;

/**
 * Reads the referrer once the referrer service is connected; a failed or lost connection posts
 * another CallbackDispatcher, which gives up after five attempts.
 */
final class z1_2 implements InstallReferrerStateListener {
    final b2_2 tracker;
    final Context context;
    final InstallReferrerClient client;

    z1_2(b2_2 tracker, Context context, InstallReferrerClient client) {
        this.tracker = tracker;
        this.context = context;
        this.client = client;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            retry();
            return;
        }
        try {
            b2_2.access$200(tracker, client);
            tracker.a.countDown();
        } catch (Exception e) {
            SdkLog.warn("installref", e);
            retry();
        }
        client.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        retry();
    }

    private void retry() {
        PrefsHolder.getInstance().post(new CallbackDispatcher(tracker, context));
    }
}
