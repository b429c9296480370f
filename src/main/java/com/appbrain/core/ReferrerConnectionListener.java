/*
 * Listener for a single InstallReferrerClient connection that holds the tracker, context and
 * client. On an OK setup it reads the referrer into the tracker, signals tracker.received, then
 * ends the connection, and every other path goes to retry.
 */
package com.appbrain.core;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.storage.PrefsHolder;

/**
 * Reads the referrer once the referrer service is connected; a failed or lost connection posts
 * another CallbackDispatcher, which gives up after five attempts.
 */
final class ReferrerConnectionListener implements InstallReferrerStateListener {
    final InstallReferrerTracker tracker;
    final Context context;
    final InstallReferrerClient client;

    ReferrerConnectionListener(InstallReferrerTracker tracker, Context context, InstallReferrerClient client) {
        this.tracker = tracker;
        this.context = context;
        this.client = client;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // A non-OK code returns early, so neither the read nor endConnection runs.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            retry();
            return;
        }
        try {
            InstallReferrerTracker.readReferrer(tracker, client);
            // Reached only when readReferrer returns without throwing.
            tracker.received.countDown();
        } catch (Exception e) {
            SdkLog.warn("installref", e);
            retry();
        }
        // Runs after a successful read and after a caught failure alike, closing this client's
        // connection.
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
