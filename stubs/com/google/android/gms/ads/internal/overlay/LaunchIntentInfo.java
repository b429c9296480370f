package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

import app.overlay.LaunchListener;

/** Stand-in for the Google Mobile Ads launch info of an ad: the intent its overlay starts, and a listener. */
public final class LaunchIntentInfo {
    public final Intent intent;
    public final LaunchListener listener;

    public LaunchIntentInfo(Intent intent, LaunchListener listener) {
        this.intent = intent;
        this.listener = listener;
    }
}
