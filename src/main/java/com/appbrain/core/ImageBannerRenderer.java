/*
 * Builds a banner row with a title of up to two lines beside an arrow image, on a top-to-bottom
 * gradient, and wraps the row with AdManager.createContainer. All sizes are given for a 320 by 50
 * layout and converted by the spec's scaler.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.storage.FittingTextView;

/**
 * Design banner style 3: the title beside the arrow image, which is the button.
 */
final class ImageBannerRenderer implements BannerRenderer {
    @Override
    public final RelativeLayout createView(Context context, BannerSpec spec) {
        // The sizes below (text 16, padding 16 and 4) are in units of this 320 by 50 layout and go
        // through the scaler, so the banner keeps its proportions.
        ScreenScaler scaler = spec.createScaler(320, 50);
        ColorScheme colors = spec.colorScheme;
        FittingTextView title = new FittingTextView(context);
        title.setMaxLines(2);
        title.setText(spec.text);
        title.setTextSize(scaler.scale(16));
        title.setTextColor(colors.textColor);
        title.setGravity(Gravity.CENTER_VERTICAL);
        ImageView arrow = new ImageView(context);
        arrow.setImageDrawable(LayoutFactory.createArrowDrawable(colors.arrowColor, scaler));
        arrow.setContentDescription(spec.label);
        // Only the arrow gets the click listener; neither the title nor the row sets one.
        arrow.setOnClickListener(spec.clickListener);
        LinearLayout layout = new LinearLayout(context);
        layout.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {colors.gradientTop, colors.gradientBottom}));
        int padding = scaler.scaleToInt(4);
        // The left side gets 16 for the text's indent; the other three sides get 4.
        layout.setPadding(scaler.scaleToInt(16), padding, padding, padding);
        // A width of 0 with weight 1 gives the title all the width the arrow, which wraps its
        // image, leaves free.
        layout.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        layout.addView(arrow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return AdManager.createContainer(layout, null);
    }
}
