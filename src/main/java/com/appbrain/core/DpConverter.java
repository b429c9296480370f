package com.appbrain.core;

import android.content.res.Resources;

/**
 * The SDK's dp-to-pixel helper, using the display density.
 */
public final class DpConverter {
    private DpConverter() {
    }

    public static float toPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int toPxInt(float dp) {
        return Math.round(toPx(dp));
    }
}
