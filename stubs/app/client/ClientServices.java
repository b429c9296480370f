package app.client;

import com.google.android.gms.internal.ads.ScreenUtil;

/** Stand-in for the Google Mobile Ads client services registry: its screen utility. */
public final class ClientServices {
    private static final ScreenUtil SCREEN_UTIL = new ScreenUtil();

    public static ScreenUtil screenUtil() {
        return SCREEN_UTIL;
    }
}
