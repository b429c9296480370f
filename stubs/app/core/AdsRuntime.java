package app.core;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.ads.internal.overlay.AdIntentLauncher;

/** Stand-in for the Google Mobile Ads runtime registry: its intent launcher and the holder of the SDK's resources. */
public final class AdsRuntime {
    private static final AdIntentLauncher LAUNCHER = new AdIntentLauncher();
    private static final AdsRuntime RUNTIME = new AdsRuntime();
    private Resources resources;

    public static AdIntentLauncher launcher() {
        return LAUNCHER;
    }

    public static AdsRuntime resourceHolder() {
        return RUNTIME;
    }

    /**
     * The SDK's resources are the app's, as an Android library's are; getResources() is null until this is
     * called.
     */
    public static void init(Context context) {
        RUNTIME.resources = context.getResources();
    }

    public Resources getResources() {
        return resources;
    }
}
