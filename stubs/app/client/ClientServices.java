package app.client;

import com.google.android.gms.internal.ads.h40;

/** Stand-in for the Google Mobile Ads client services registry: its screen utility. */
public final class ClientServices {
    private static final h40 SCREEN_UTIL = new h40();

    public static h40 screenUtil() {
        return SCREEN_UTIL;
    }
}
