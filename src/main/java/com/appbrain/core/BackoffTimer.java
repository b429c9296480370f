package com.appbrain.core;

import android.os.SystemClock;

import java.util.HashMap;

import ads.AdId;

/**
 * A wait per ad id after failed loads: reset (a failure) starts it at 1 s and doubles it on each
 * further failure, up to 5 minutes, counted from the last failure; record (a load) ends it.
 */
final class BackoffTimer {
    private static final long START = 1000;
    private static final long MAX = 300000;
    /** Per id: the time of the last failure and the wait after it. */
    private final HashMap<AdId, long[]> waits = new HashMap<>();

    /**
     * The milliseconds left to wait for the id, or 0.
     */
    synchronized long delayFor(AdId adId) {
        long[] wait = waits.get(adId);
        return wait == null ? 0 : Math.max(0, wait[0] + wait[1] - SystemClock.elapsedRealtime());
    }

    synchronized void record(AdId adId) {
        waits.remove(adId);
    }

    synchronized void reset(AdId adId) {
        long[] wait = waits.get(adId);
        long length = wait == null ? START : Math.min(MAX, wait[1] * 2);
        waits.put(adId, new long[] {SystemClock.elapsedRealtime(), length});
    }
}
