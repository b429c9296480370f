package com.appbrain.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.graphics.DrawableFactory;
import app.storage.FittingTextView;
import app.storage.ImageLoader;
import app.storage.PlatformHelper;
import touch.ClickTracker;

final class CardLayoutFactory extends BaseViewFactory {
  @Override
  protected final View createView(Context context, ViewSpec spec) {
    ScreenScaler scaler = spec.createScaler(100, 200);
    final int scaleToInt = scaler.scaleToInt(4.0f);
    int scaleToInt2 = scaler.scaleToInt(8.0f);
    ImageView imageView = new ImageView(context);
    ImageLoader.getInstance().load(imageView, spec.imageUrl);
    // The icon edge is the smallest of a third of the height, half the width and the DpConverter.toPxInt(50)
    // cap. Example: 300x120 gives min(40, 150, cap).
    int min = Math.min(spec.height / 3, Math.min(spec.width / 2, DpConverter.toPxInt(50.0f)));
    int scaleToInt3 = scaler.scaleToInt(16.0f);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(min, min);
    layoutParams.bottomMargin = scaleToInt3;
    layoutParams.leftMargin = scaleToInt;
    layoutParams.rightMargin = scaleToInt;
    layoutParams.topMargin = scaleToInt;
    FittingTextView textView = new FittingTextView(context);
    textView.setText(spec.offer.title);
    // Cards wider than the DpConverter.toPxInt(90) threshold allow 4 text lines, narrower ones 5.
    textView.setMaxLines(spec.width > DpConverter.toPxInt(90.0f) ? 4 : 5);
    textView.setTypeface(Typeface.SANS_SERIF);
    textView.setTextSize(scaler.scale(16.0f));
    textView.setTextColor(spec.colorScheme.textColor);
    // 17 is Gravity.CENTER.
    textView.setGravity(17);
    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, natural height.
    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
    layoutParams2.leftMargin = scaleToInt;
    layoutParams2.rightMargin = scaleToInt;
    layoutParams2.bottomMargin = scaleToInt2;
    // Weight 1 lets the text take the space left between the icon and the button row.
    layoutParams2.weight = 1.0f;
    int scaleToInt4 = scaler.scaleToInt(8.0f);
    ImageView imageView2 = new ImageView(context);
    imageView2.setImageDrawable(LayoutFactory.createArrowDrawable(spec.colorScheme.arrowColor, scaler));
    imageView2.setPadding(scaleToInt4, scaleToInt4, scaleToInt4, scaleToInt4);
    int scaleToInt5 = scaler.scaleToInt(1.0f);
    Drawable background = DrawableFactory.createBackground(spec.colorScheme.buttonTop, spec.colorScheme.buttonBottom,
        LayoutFactory.darkenColor(spec.colorScheme.buttonBottom), scaleToInt5, 0.0f);
    PlatformHelper.getInstance();
    imageView2.setBackground(background);
    imageView2.setOnClickListener(spec.offer.clickListener);
    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -1);
    // 80 is Gravity.BOTTOM, which pins the arrow button to the bottom of the frame.
    layoutParams3.gravity = 80;
    layoutParams3.setMargins(scaleToInt, scaleToInt2, scaleToInt, scaleToInt);
    FrameLayout frameLayout = new FrameLayout(context);
    frameLayout.addView(imageView2, layoutParams3);
    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, scaler.scaleToInt(60.0f));
    layoutParams4.gravity = 80;
    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[]{spec.colorScheme.gradientTop, spec.colorScheme.gradientBottom});
    LinearLayout linearLayout = new LinearLayout(context);
    // 1 is VERTICAL: icon, text and button row are stacked top to bottom.
    linearLayout.setOrientation(1);
    linearLayout.setGravity(17);
    PlatformHelper.getInstance();
    linearLayout.setBackground(gradientDrawable);
    linearLayout.addView(imageView, layoutParams);
    linearLayout.addView(textView, layoutParams2);
    linearLayout.addView(frameLayout, layoutParams4);
    // These are layoutParams3, set on the arrow when it was added to the frame: scaleToInt on the
    // sides and bottom, scaleToInt2 on top.
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView2.getLayoutParams();
    int leftMargin = marginLayoutParams.leftMargin;
    int rightMargin = marginLayoutParams.rightMargin;
    int topMargin = marginLayoutParams.topMargin;
    int bottomMargin = marginLayoutParams.bottomMargin;
    ClickTracker clickTracker = new ClickTracker(null);
    // A tap anywhere on the card goes to CardClickListener along with the arrow view and its
    // margins.
    linearLayout.setOnClickListener(
        new CardClickListener(imageView2, clickTracker, leftMargin, topMargin, rightMargin, bottomMargin));
    return linearLayout;
  }

  public CardLayoutFactory() {
    super(true);
  }
}
