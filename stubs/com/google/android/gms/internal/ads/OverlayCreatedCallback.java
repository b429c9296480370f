package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads callback told when an ad overlay is created. */
public interface OverlayCreatedCallback {
    void onOverlayCreated();
}
