/*
 * Builds an app banner row through LayoutFactory.createAdView, sizing everything with a scaler for
 * a 320 by 50 reference banner and coloring it from the spec's scheme. The three constructor
 * values select the design; subclasses fix them.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.graphics.DrawableFactory;

/**
 * An app banner as one row: icon, name and description, and the arrow button on the right.
 */
class AppRowRenderer extends BaseViewFactory {
    private final boolean compact;
    private final boolean bold;
    private final int buttonMargin;

    AppRowRenderer(boolean compact, boolean bold, int buttonMargin) {
        // true marks this renderer as one that uses the color scheme.
        super(true);
        this.compact = compact;
        this.bold = bold;
        this.buttonMargin = buttonMargin;
    }

    @Override
    protected final View createView(Context context, ViewSpec spec) {
        ScreenScaler scaler = spec.createScaler(320, 50);
        ColorScheme colors = spec.colorScheme;
        // Scaled space around the button; the button column is 50 scaled units plus this margin on
        // both sides, so margin 0 leaves exactly 50.
        int margin = scaler.scaleToInt(buttonMargin);
        return LayoutFactory.createAdView(context, spec, scaler, colors,
                LayoutFactory.createArrowDrawable(colors.arrowColor, scaler),
                DrawableFactory.createBackground(colors.buttonTop, colors.buttonBottom,
                        colors.buttonBorder, scaler.scaleToInt(1), scaler.scaleRounded(4)),
                scaler.scaleToInt(50) + 2 * margin, scaler.scaleToInt(4), margin, compact, bold,
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[] {colors.gradientTop, colors.gradientBottom}));
    }
}
