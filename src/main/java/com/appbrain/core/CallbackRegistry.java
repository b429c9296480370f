package com.appbrain.core;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

import ads.InterstitialListener;
import app.storage.Scheduler;

/**
 * Hands out ids for interstitial listeners and reports results for those ids.
 */
public final class CallbackRegistry {
    static final SparseArray listeners = new SparseArray();
    private static final AtomicInteger nextId = new AtomicInteger();

    public static int register(InterstitialListener listener) {
        // A null listener gets -1, which reportResult ignores.
        if (listener == null) {
            return -1;
        }
        // -1 means "no listener", so it is never handed out as an id.
        int id = -1;
        // When the counter wraps past Integer.MAX_VALUE it eventually reaches -1. That value is
        // skipped, while 0 and other negatives can still be handed out.
        while (id == -1) {
            id = nextId.incrementAndGet();
        }

        // The id is returned at once; registration itself happens later through Scheduler.post.
        Scheduler.post(new RegisterListenerTask(id, listener));
        return id;
    }

    public static void reportResult(int id, int result) {
        // -1 is the id given for a null listener, so there is nothing to report.
        if (id == -1) {
            return;
        }
        Scheduler.post(new ReportResultTask(id, result));
    }
}
