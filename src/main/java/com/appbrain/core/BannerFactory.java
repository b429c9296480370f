package com.appbrain.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.graphics.DrawableFactory;
import app.promo.PromoHelper;
import app.storage.FittingTextView;
import app.storage.PlatformHelper;

public final class BannerFactory implements BannerRenderer {
	/**
	 * Single shared instance, returned by c().
	 */
	private static final BannerFactory a = new BannerFactory();

	@Override
	public RelativeLayout createView(Context context, BannerSpec spec) {

		// All sizes below go through scaler, derived from spec.createScaler(100, 200).
		ScreenScaler scaler = spec.createScaler(100, 200);

		int bigOffset = scaler.scaleToInt(3.0F + 1.0F);

		FittingTextView mainText = new FittingTextView(context);

		mainText.setText(spec.text);
		int smallHeight = DpConverter.toPxInt(90.0F);
		// spec.width above the scaled 90 threshold allows 4 lines, otherwise 5.
		int maxLines = spec.width > smallHeight ? 4 : 5;
		mainText.setMaxLines(maxLines);
		mainText.setTypeface(Typeface.SANS_SERIF);
		mainText.setTextSize(scaler.scale(16.0F));
		mainText.setTextColor(spec.colorScheme.textColor);
		// 17 is Gravity.CENTER, horizontal and vertical.
		mainText.setGravity(17);

		// -1 = match parent -2 wrap content
		LinearLayout.LayoutParams mainTextParams =
				new LinearLayout.LayoutParams(-1, -2);

		mainTextParams.leftMargin = (bigOffset);
		mainTextParams.rightMargin = (bigOffset);
		// Leaves 20 scaled units under the main text.
		mainTextParams.bottomMargin = scaler.scaleToInt(5.0F * 4.0F);

		// another text view for the subtext
		FittingTextView subText = new FittingTextView(context);
		// buttonText is styled here but not added to finalView; it goes to LayoutFactory.createTooltipContainer along
		// with subText.
		TextView buttonText = new TextView(context);
		BannerFactory.d(subText, spec, scaler);
		BannerFactory.d(buttonText, spec, scaler);

		buttonText.setMaxLines(3);

		LinearLayout.LayoutParams subTextParams =
				new LinearLayout.LayoutParams(-1, -2);

		subTextParams.gravity = 17;
		subTextParams.leftMargin = (bigOffset);
		subTextParams.rightMargin = (bigOffset);

		// the banner width and colors
		int spacing = spec.width;
		ColorScheme colors = spec.colorScheme;

		// how to draw arrows pointing to the download button
		Drawable arrow = new DecorationDrawable(
				colors,
				scaler.scaleToInt(20.0F * 2.0F),
				scaler.scaleToInt(40.0F),
				spacing / 2,
				-scaler.scaleToInt(7.0F),
				spacing,
				scaler.scaleToInt(40.0F - 7.0F)
		);

		int[] gradientColors = {
				colors.gradientTop,
				colors.gradientBottom
		};

		Drawable main_gradient = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				gradientColors
		);

		// LayerDrawable draws in array order, so the arrow is painted over the gradient.
		Drawable items[] = new Drawable[]{
				main_gradient,
				arrow
		};

		LayerDrawable final_gradient = new LayerDrawable(
				items
		);

		LinearLayout finalView = new LinearLayout(context);
		finalView.setOrientation(LinearLayout.VERTICAL);
		finalView.setGravity(17);

		PlatformHelper.getInstance();
		finalView.setBackground(final_gradient);
		finalView.addView(mainText, mainTextParams);

		// button
		LinearLayout.LayoutParams params = subTextParams;
		finalView.addView(subText, params);

		// The layout is finished by LayoutFactory.createTooltipContainer, which receives the column and both text
		// views.
		return LayoutFactory.createTooltipContainer(finalView, subText, buttonText);
	}

	// return the instance so that every time the same value is returned
	public static BannerFactory c() {
		return a;
	}

	private static void d(TextView view, BannerSpec spec,
			ScreenScaler scaler) {

		ColorScheme colorScheme = spec.colorScheme;

		// Shared styling for subText and buttonText: 2-unit stroke, 13-unit text, 4 by 8 padding.
		int strokeWidth = scaler.scaleToInt(2.0F);

		Drawable background = DrawableFactory.createBackground(colorScheme.buttonTop,
				colorScheme.buttonBottom, colorScheme.buttonBorder,
				strokeWidth,
				0.0F);

		PlatformHelper.getInstance();
		view.setBackground(background);

		LayoutFactory.styleButton(
				view,
				spec);

		view.setTextSize(scaler.scale(15.0F - 2.0F));

		int horizontalPadding = scaler.scaleToInt(4.0F);
		int verticalPadding = scaler.scaleToInt(8.0F);
		view.setPadding(horizontalPadding, verticalPadding,
				horizontalPadding, verticalPadding);
	}

	public boolean b(Activity master) {
		// Delegates to PromoHelper's shared instance.
		return PromoHelper.getInstance().show(master);
	}

}
