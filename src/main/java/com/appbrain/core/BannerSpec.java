package com.appbrain.core;

import android.view.View;

/**
 * What a design banner shows: title, button label, colors and size, and what a click does.
 */
public final class BannerSpec extends AdSize {
    public final String text;
    public final String label;
    public final View.OnClickListener clickListener;

    BannerSpec(String text, String label, ColorScheme colors, int width, int height,
            View.OnClickListener clickListener) {
        super(width, height, colors);
        this.text = text;
        this.label = label;
        this.clickListener = clickListener;
    }
}
