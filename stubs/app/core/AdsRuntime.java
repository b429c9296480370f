package app.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.preference.b_2;

/** Stand-in for the Google Mobile Ads runtime registry: its intent launcher and the holder of the SDK's resources. */
public final class AdsRuntime {
    private static final b_2 LAUNCHER = new b_2();
    private static final AdsRuntime RUNTIME = new AdsRuntime();
    private Resources resources;

    public static b_2 launcher() {
        return LAUNCHER;
    }

    public static AdsRuntime resourceHolder() {
        return RUNTIME;
    }

    /** The SDK's resources are the app's, as an Android library's are; e() is null until this is called. */
    public static void init(Context context) {
        RUNTIME.resources = context.getResources();
    }

    public Resources e() {
        return resources;
    }
}
