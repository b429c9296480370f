package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Google Mobile Ads logger. */
public final class AdsLogger {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
