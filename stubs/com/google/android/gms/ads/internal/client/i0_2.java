package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' initializer. There is no ad server here: initializing only
 * reports completion to the listener on the main thread.
 */
public final class i0_2 {
    private static final i0_2 instance = new i0_2();

    public static i0_2 d() {
        return instance;
    }

    public void i(Context context, final g2.b_2 listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::a);
        }
    }
}
