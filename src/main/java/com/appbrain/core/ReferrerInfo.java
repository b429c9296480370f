package com.appbrain.core;

/**
 * An install referrer with its click and install-begin times (seconds).
 */
final class ReferrerInfo {
    final String referrer;
    final int clickTimestamp;
    final int installBeginTimestamp;

    ReferrerInfo(int clickTimestamp, int installBeginTimestamp, String referrer) {
        this.referrer = referrer;
        this.clickTimestamp = clickTimestamp;
        this.installBeginTimestamp = installBeginTimestamp;
    }
}
