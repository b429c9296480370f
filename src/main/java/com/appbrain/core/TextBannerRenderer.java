/*
 * Renders a text banner as a horizontal row of up to two lines of text and a styled button, sized
 * for a 320 by 50 banner and rescaled. The row is wrapped with
 * LayoutFactory.createTooltipContainer. styleText gives the button and its off-layout twin the
 * same drawable background, button style, text size and padding.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.graphics.DrawableFactory;
import app.storage.FittingTextView;

/**
* Plain text banner renderer.
*/
final class TextBannerRenderer implements BannerRenderer {
  private final float padding;
  /**
   * Share of the row width taken by the button; the text takes the rest.
   */
  private final float weight;
  private final float cornerRadius;

 private final Typeface typeface;

  TextBannerRenderer(Typeface typeface, float weight, float padding, float cornerRadius) {
    this.typeface = typeface;
    this.weight = weight;
    this.padding = padding;
    this.cornerRadius = cornerRadius;
  }

  private void styleText(TextView textView, BannerSpec spec, ScreenScaler scaler, int padding) {
    ColorScheme colors = spec.colorScheme;

    // The padding field goes to the background drawable after scaling; the view's own padding
    // comes from the int argument.
    Drawable background = DrawableFactory.createBackground(colors.buttonTop, colors.buttonBottom, colors.buttonBorder,
        scaler.scaleToInt(this.cornerRadius), scaler.scaleRounded(this.padding));
    textView.setBackground(background);
    LayoutFactory.styleButton(textView, spec);
    textView.setTextSize(scaler.scale(13.0F));
    textView.setPadding(padding, padding, padding, padding);
  }

  @Override
  public final RelativeLayout createView(Context context, BannerSpec spec) {
    // Sizes below are given for a 320 by 50 banner and rescaled through this scaler.
    ScreenScaler scaler = spec.createScaler(320, 50);
    int padding = scaler.scaleToInt(4.0F);
    int margin = scaler.scaleToInt(8.0F);
    FittingTextView oneLineView = new FittingTextView(context);
    // Despite the name, the text may wrap to two lines.
    oneLineView.setMaxLines(2);
    oneLineView.setText(spec.text);
    oneLineView.setTypeface(this.typeface);
    oneLineView.setTextSize(scaler.scale(13.0F));
    ColorScheme colors = spec.colorScheme;
    oneLineView.setTextColor(colors.textColor);
    oneLineView.setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout.LayoutParams paramsOneLine = new LinearLayout.LayoutParams(0,
        LinearLayout.LayoutParams.MATCH_PARENT);
    // Example: weight 0.3 gives the text 0.7 and the button 0.3 of the width left after margins.
    paramsOneLine.weight = 1.0F - this.weight;
    paramsOneLine.leftMargin = margin;
    paramsOneLine.rightMargin = margin;

    FittingTextView moreButtonView = new FittingTextView(context);
    TextView moreView = new TextView(context);
    styleText(moreButtonView, spec, scaler, padding);
    // moreView gets the same style but is not added to the layout; createTooltipContainer receives it
    // separately.
    styleText(moreView, spec, scaler, padding);

    LinearLayout.LayoutParams moreButtonLayoutParams = new LinearLayout.LayoutParams(0,
        LinearLayout.LayoutParams.MATCH_PARENT);
    int maxHeight = scaler.scaleToInt(70.0F);
    // The button fills the row height unless the banner is taller than 70 scaled units, in which
    // case it is capped at that height.
    if (spec.height > maxHeight) {
      moreButtonLayoutParams.height = maxHeight;
    }

    moreButtonLayoutParams.weight = this.weight;
    moreButtonLayoutParams.rightMargin = padding;
    moreButtonLayoutParams.gravity = Gravity.CENTER_VERTICAL;
    // The row background fades from top to bottom between the scheme's two gradient colors.
    GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colors.gradientTop, colors.gradientBottom});
    LinearLayout layout = new LinearLayout(context);
    // Description, then button.
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setBackground(background);
    layout.addView(oneLineView, paramsOneLine);
    layout.addView(moreButtonView, moreButtonLayoutParams);
    layout.setPadding(0, padding, 0, padding);
    return LayoutFactory.createTooltipContainer(layout, moreButtonView, moreView);
  }
}
