package androidx.preference;

import android.content.ActivityNotFoundException;
import android.content.Context;

import app.overlay.LaunchListener;

import com.google.android.gms.ads.internal.overlay.zzc;

/** Stand-in for the Google Mobile Ads intent launcher (moved into this package by R8): starts the intent of an ad's launch info. */
public final class b_2 {
    /** Returns false when no activity takes the intent. */
    public static boolean j(Context context, zzc info, Object callback, LaunchListener listener) {
        try {
            context.startActivity(info.intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
