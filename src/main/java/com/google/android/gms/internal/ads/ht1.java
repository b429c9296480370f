package com.google.android.gms.internal.ads;

/**
 * The ad SDK's app-event kind helper that R8 moved here (not Google Mobile Ads): maps an unboxed
 * kind (1, 2, ...) to its wire number, which starts at 3.
 */
public final class ht1 {
    private ht1() {
    }

    public static int a(int kind) {
        return kind + 2;
    }
}
