package com.appbrain.core;

/**
 * An install referrer with its click and install-begin times (seconds).
 */
final class a2_2 {
    final String a;
    final int b;
    final int c;

    a2_2(int clickTimestamp, int installBeginTimestamp, String referrer) {
        this.a = referrer;
        this.b = clickTimestamp;
        this.c = installBeginTimestamp;
    }
}
