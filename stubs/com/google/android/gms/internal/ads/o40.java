package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Google Mobile Ads logger. */
public final class o40 {
    public static void b(String message) {
        Log.w("Ads", message);
    }
}
