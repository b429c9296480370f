package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads result type that its callbacks hand on. */
public interface CallbackResult {
}
