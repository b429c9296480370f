package androidx.core.app;

import android.content.res.Resources;

/**
 * The SDK's dp-to-pixel helper that R8 moved here (not AndroidX), using the display density.
 */
public final class j_2 {
    private j_2() {
    }

    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int c(float dp) {
        return Math.round(a(dp));
    }
}
