package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for the Google Mobile Ads screen utility: dp to pixels. */
public final class ScreenUtil {
    public int dpToPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
