package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

import app.overlay.LaunchListener;

/** Stand-in for the Google Mobile Ads launch info of an ad: the intent its overlay starts, and a listener. */
public final class zzc {
    public final Intent intent;
    public final LaunchListener s;

    public zzc(Intent intent, LaunchListener s) {
        this.intent = intent;
        this.s = s;
    }
}
