/*
 * When pinging is enabled, sends a ping through OfferLoader at most once per interval and keeps
 * the last ping time in the "last_check_ping" preference. Whether or not pinging is enabled, it
 * then hands the activity for its context to ResponseUtils.process.
 */
package com.appbrain.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.PrefsHolder;
import app.storage.Scheduler;

final class PingCheckTask implements Runnable {
    final Context context;
    final boolean pingEnabled;
    final SdkState sdkState;

    PingCheckTask(SdkState sdkState, boolean pingEnabled, Context context) {
        this.sdkState = sdkState;
        this.pingEnabled = pingEnabled;
        this.context = context;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor edit;
        if (this.pingEnabled) {
            String key;
            int defaultInterval;
            // Test mode checks every 30 seconds by default and normal mode every 86400 seconds
            // (one day); DebugFlags can override either value under its key.
            if (this.sdkState.isTestMode()) {
                key = "test_ping_interval";
                defaultInterval = 30;
            } else {
                key = "ping_interval";
                defaultInterval = 86400;
            }
            int interval = DebugFlags.getInt(key, defaultInterval);
            long now = System.currentTimeMillis();
            long lastPing = PrefsHolder.getInstance().getStore().getLong("last_check_ping", 0L);
            // A stored time in the future is reset; otherwise ping once the interval has passed.
            if (lastPing > now) {
                edit = PrefsHolder.getInstance().getStore().edit();
                edit.putLong("last_check_ping", 0L);
                PrefsHolder.apply(edit);
            } else {
                // The interval is in seconds, so 86400 becomes 86,400,000 ms; a last ping
                // 90,000,000 ms ago sends one, and a stored 0 after a reset sends one on the next
                // run.
                if (lastPing < now - interval * 1000L) {
                    OfferLoader.getInstance().sendPing();
                    edit = PrefsHolder.getInstance().getStore().edit();
                    edit.putLong("last_check_ping", now);
                    PrefsHolder.apply(edit);
                }
            }
        }
        ResponseUtils.process(Scheduler.activityFrom(this.context));
    }
}
