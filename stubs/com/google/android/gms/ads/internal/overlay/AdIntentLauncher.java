package com.google.android.gms.ads.internal.overlay;

import android.content.ActivityNotFoundException;
import android.content.Context;

import app.overlay.LaunchListener;

/** Stand-in for the Google Mobile Ads intent launcher: starts the intent of an ad's launch info. */
public final class AdIntentLauncher {
    /** Returns false when no activity takes the intent. */
    public boolean launch(Context context, LaunchIntentInfo info, Object callback, LaunchListener listener) {
        try {
            context.startActivity(info.intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
