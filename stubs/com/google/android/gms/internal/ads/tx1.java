package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads result callback. */
public interface tx1 {
    void a(sx1 result);
}
