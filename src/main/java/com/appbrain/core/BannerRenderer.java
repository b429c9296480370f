package com.appbrain.core;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Builds a design banner (no app ad) from its texts, colors and size.
 */
public interface BannerRenderer {
    RelativeLayout createView(Context context, BannerSpec spec);
}
