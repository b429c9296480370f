/*
 * Builds a vertical card for one offer: an icon loaded from the spec's image URL, a title that
 * fits its text, and a bottom row holding an arrow button, all over a top-to-bottom gradient.
 * Scaled sizes come from a ScreenScaler created with 100 and 200 as the reference dimensions. The
 * arrow carries the offer's own click listener. Taps elsewhere on the card go to a
 * CardClickListener, which receives the arrow and the margins it was laid out with.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.graphics.DrawableFactory;
import app.storage.FittingTextView;
import app.storage.ImageLoader;
import touch.ClickTracker;

final class CardLayoutFactory extends BaseViewFactory {
  @Override
  protected final View createView(Context context, ViewSpec spec) {
    // Every scaled margin, gap, text size and row height below goes through this scaler, so the
    // whole card grows or shrinks together.
    ScreenScaler scaler = spec.createScaler(100, 200);
    final int margin = scaler.scaleToInt(4.0f);
    int gap = scaler.scaleToInt(8.0f);
    ImageView icon = new ImageView(context);
    ImageLoader.getInstance().load(icon, spec.imageUrl);
    // The icon edge is the smallest of a third of the height, half the width and the 50 dp cap.
    // Example: 300x120 gives min(40, 150, cap).
    int iconSize = Math.min(spec.height / 3, Math.min(spec.width / 2, DpConverter.toPxInt(50.0f)));
    // The larger bottom margin, 16 scaled units against 4 on the other sides, separates the icon
    // from the title.
    int iconBottomMargin = scaler.scaleToInt(16.0f);
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
    iconParams.bottomMargin = iconBottomMargin;
    iconParams.leftMargin = margin;
    iconParams.rightMargin = margin;
    iconParams.topMargin = margin;
    FittingTextView textView = new FittingTextView(context);
    textView.setText(spec.offer.title);
    // Cards wider than 90 dp allow 4 text lines, narrower ones 5.
    textView.setMaxLines(spec.width > DpConverter.toPxInt(90.0f) ? 4 : 5);
    textView.setTypeface(Typeface.SANS_SERIF);
    textView.setTextSize(scaler.scale(16.0f));
    textView.setTextColor(spec.colorScheme.textColor);
    textView.setGravity(Gravity.CENTER);
    // Full width, natural height.
    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    textParams.leftMargin = margin;
    textParams.rightMargin = margin;
    textParams.bottomMargin = gap;
    // With weight 1 the text takes whatever height is left after the icon and the 60-unit button
    // row, so a long title cannot push the button off the card.
    textParams.weight = 1.0f;
    int arrowPadding = scaler.scaleToInt(8.0f);
    ImageView arrow = new ImageView(context);
    arrow.setImageDrawable(LayoutFactory.createArrowDrawable(spec.colorScheme.arrowColor, scaler));
    arrow.setPadding(arrowPadding, arrowPadding, arrowPadding, arrowPadding);
    int borderWidth = scaler.scaleToInt(1.0f);
    // The button face goes from buttonTop to buttonBottom, with a border one scaled unit wide in a
    // darkened buttonBottom.
    Drawable background = DrawableFactory.createBackground(spec.colorScheme.buttonTop, spec.colorScheme.buttonBottom,
        LayoutFactory.darkenColor(spec.colorScheme.buttonBottom), borderWidth, 0.0f);
    arrow.setBackground(background);
    arrow.setOnClickListener(spec.offer.clickListener);
    FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    // Gravity.BOTTOM pins the arrow button to the bottom of the frame.
    arrowParams.gravity = Gravity.BOTTOM;
    arrowParams.setMargins(margin, gap, margin, margin);
    FrameLayout buttonRow = new FrameLayout(context);
    buttonRow.addView(arrow, arrowParams);
    LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, scaler.scaleToInt(60.0f));
    buttonRowParams.gravity = Gravity.BOTTOM;
    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[]{spec.colorScheme.gradientTop, spec.colorScheme.gradientBottom});
    LinearLayout card = new LinearLayout(context);
    // Icon, text and button row are stacked top to bottom.
    card.setOrientation(LinearLayout.VERTICAL);
    card.setGravity(Gravity.CENTER);
    card.setBackground(gradientDrawable);
    card.addView(icon, iconParams);
    card.addView(textView, textParams);
    card.addView(buttonRow, buttonRowParams);
    // These are arrowParams, set on the arrow when it was added to the frame: margin on the sides
    // and bottom, gap on top.
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();
    int leftMargin = marginLayoutParams.leftMargin;
    int rightMargin = marginLayoutParams.rightMargin;
    int topMargin = marginLayoutParams.topMargin;
    int bottomMargin = marginLayoutParams.bottomMargin;
    ClickTracker clickTracker = new ClickTracker(null);
    // The card listener gets the arrow itself together with its four margins and a new
    // ClickTracker.
    card.setOnClickListener(
        new CardClickListener(arrow, clickTracker, leftMargin, topMargin, rightMargin, bottomMargin));
    return card;
  }

  public CardLayoutFactory() {
    super(true);
  }
}
