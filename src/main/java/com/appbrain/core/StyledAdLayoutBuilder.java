/*
 * Builds a styled banner view and reports rendering errors. createView lays out a two-line serif
 * text and a subtext in a horizontal LinearLayout. The layout sits over a gradient with a
 * DecorationDrawable on top. The subtext and a button are styled through applyTextStyle, and all
 * three views are handed to LayoutFactory.createTooltipContainer. Every size goes through a
 * ScreenScaler created for a 320 by 50 base.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.graphics.DrawableFactory;
import app.proto.SampleBuilder;
import app.storage.ErrorHandler;
import app.storage.FittingTextView;

final class StyledAdLayoutBuilder implements BannerRenderer, ErrorHandler {
  public StyledAdLayoutBuilder() {}

  @Override
  public void handleError(Throwable error) {
    // Errors are submitted to OfferLoader as a sample of type 4 that carries the throwable's
    // message.
    OfferLoader loader = OfferLoader.getInstance();
    SampleBuilder sample = OfferLoader.newSample(4);
    sample.setMessage(error.getMessage());
    loader.submit(sample);
  }

  @Override
  public RelativeLayout createView(Context context, BannerSpec spec) {
    ScreenScaler scaler = spec.createScaler(320, 50);
    int padding1 = scaler.scaleToInt(4.0f);
    int padding2 = scaler.scaleToInt(10.0f);
    // widthSum is half the banner width plus two scaled 16-unit gaps; for example, with a width of
    // 320 and a scaler that maps 16 to 16, it is 160 + 32 = 192. Together with the half width, it
    // sets the decoration's geometry.
    int widthSum = (spec.width / 2) + (2 * scaler.scaleToInt(16.0f));

    //Text is made to the left side of the banner.
    FittingTextView text = new FittingTextView(context);
    text.setMaxLines(2);
    text.setText(spec.text);
    text.setTextSize(scaler.scale(13));
    text.setTextColor(spec.colorScheme.textColor);
    text.setTypeface(Typeface.SERIF);
    text.setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    // Both children have zero width, so the width is split by weight: the text takes two thirds of
    // the space left after margins and the subtext one third.
    params.weight = 2.0f;
    params.leftMargin = padding2 + scaler.scaleToInt(16.0f);
    params.rightMargin = padding1;

    //Subtext.
    FittingTextView subtext = new FittingTextView(context);

    //Button
    TextView button = new TextView(context);

    applyTextStyle(subtext, spec, scaler, padding1);
    applyTextStyle(button, spec, scaler, padding1);

    //Subtext layout params.
    LinearLayout.LayoutParams subtextParams =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
    subtextParams.weight = 1.0f;
    subtextParams.gravity = Gravity.CENTER_VERTICAL;
    // Mirrors the text's left inset, so the subtext sits as far from the right edge as the text
    // sits from the left.
    subtextParams.rightMargin = params.leftMargin;

    //Decoration
    DecorationDrawable decor = new DecorationDrawable(
        spec, scaler.scaleToInt(16.0f), padding2, widthSum, spec.width / 2);

    //Background gradient
    Drawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[]{spec.colorScheme.gradientTop, spec.colorScheme.gradientBottom});

    // Later layers draw on top, so the decoration is painted over the gradient.
    LayerDrawable bg = new LayerDrawable(new Drawable[]{
        gradient, decor});

    //Actual banner layout, horizontal.
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setBackground(bg);
    // There is only top and bottom padding; horizontal spacing comes from the children's margins.
    layout.setPadding(0, padding1, 0, padding1);
    layout.addView(text, params);
    layout.addView(subtext, subtextParams);
    // The button is styled but not added to this layout; it goes to createTooltipContainer separately.
    return LayoutFactory.createTooltipContainer(layout, subtext, button);
  }

  private static void applyTextStyle(TextView tv,
      BannerSpec spec, ScreenScaler scaler, int padding) {
    int blur = scaler.scaleToInt(4.0f);
    // The padding grows by the blur radius, so the content clears the shadow drawn in the inset
    // band.
    padding += blur;

    //Background drawables, made by creating individual drawables, then
    //combining them.
    float scale = scaler.scaleRounded(0.5f);
    Drawable shape = DrawableFactory.createBackground(
        spec.colorScheme.buttonTop,
        spec.colorScheme.buttonBottom,
        spec.colorScheme.buttonBorder, scaler.scaleToInt(1.4f), scale);

    ShapeDrawable shadow = new PaintDrawable();
    shadow.getPaint().setMaskFilter(
        new BlurMaskFilter(blur, BlurMaskFilter.Blur.OUTER));
    shadow.getPaint().setColor(0x80000000);
    LayerDrawable layered = new LayerDrawable(new Drawable[] {shadow, shape});
    // An inset of one blur radius on each side leaves room for the outer blur, which draws outside
    // the shape's bounds.
    Drawable background = new InsetDrawable(layered, blur);

    tv.setBackground(background);
    LayoutFactory.styleButton(tv, spec);
    // Set after styleButton, so the scaled size 13 wins over any size the style sets.
    tv.setTextSize(scaler.scale(13));

    tv.setPadding(padding, padding, padding, padding);
    tv.setMinHeight(scaler.scaleToInt(40.0f));
  }
}
