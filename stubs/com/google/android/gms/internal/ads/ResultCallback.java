package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads result callback. */
public interface ResultCallback {
    void onResult(CallbackResult result);
}
