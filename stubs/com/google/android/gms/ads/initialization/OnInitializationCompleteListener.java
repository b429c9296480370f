package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' initialization-complete listener. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
