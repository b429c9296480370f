package com.appbrain.core;

import android.os.SystemClock;

/**
 * A fetched banner answer, kept for five minutes.
 */
final class CacheEntry {
    final AdResponseWrapper result;
    final long expiry;

    CacheEntry(AdResponseWrapper result) {
        this.result = result;
        this.expiry = SystemClock.elapsedRealtime() + 5 * 60 * 1000L;
    }
}
