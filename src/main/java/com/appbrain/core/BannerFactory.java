package com.appbrain.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.graphics.DrawableFactory;
import app.promo.PromoHelper;
import app.storage.FittingTextView;

public final class BannerFactory implements BannerRenderer {
	/**
	 * Single shared instance, returned by getInstance().
	 */
	private static final BannerFactory instance = new BannerFactory();

	@Override
	public RelativeLayout createView(Context context, BannerSpec spec) {

		// All sizes below go through scaler, derived from spec.createScaler(100, 200).
		ScreenScaler scaler = spec.createScaler(100, 200);

		int bigOffset = scaler.scaleToInt(3.0F + 1.0F);

		FittingTextView mainText = new FittingTextView(context);

		mainText.setText(spec.text);
		int narrowWidth = DpConverter.toPxInt(90.0F);
		// spec.width above 90 dp allows 4 lines, otherwise 5.
		int maxLines = spec.width > narrowWidth ? 4 : 5;
		mainText.setMaxLines(maxLines);
		mainText.setTypeface(Typeface.SANS_SERIF);
		mainText.setTextSize(scaler.scale(16.0F));
		mainText.setTextColor(spec.colorScheme.textColor);
		mainText.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams mainTextParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

		mainTextParams.leftMargin = (bigOffset);
		mainTextParams.rightMargin = (bigOffset);
		// Leaves 20 scaled units under the main text.
		mainTextParams.bottomMargin = scaler.scaleToInt(5.0F * 4.0F);

		// another text view for the subtext
		FittingTextView subText = new FittingTextView(context);
		// buttonText is styled here but not added to finalView; it goes to LayoutFactory.createTooltipContainer along
		// with subText.
		TextView buttonText = new TextView(context);
		BannerFactory.styleButton(subText, spec, scaler);
		BannerFactory.styleButton(buttonText, spec, scaler);

		buttonText.setMaxLines(3);

		LinearLayout.LayoutParams subTextParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

		subTextParams.gravity = Gravity.CENTER;
		subTextParams.leftMargin = (bigOffset);
		subTextParams.rightMargin = (bigOffset);

		// the banner width and colors
		int bannerWidth = spec.width;
		ColorScheme colors = spec.colorScheme;

		// how to draw arrows pointing to the download button
		Drawable arrow = new DecorationDrawable(
				colors,
				scaler.scaleToInt(20.0F * 2.0F),
				scaler.scaleToInt(40.0F),
				bannerWidth / 2,
				-scaler.scaleToInt(7.0F),
				bannerWidth,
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
		finalView.setGravity(Gravity.CENTER);

		finalView.setBackground(final_gradient);
		finalView.addView(mainText, mainTextParams);

		// button
		finalView.addView(subText, subTextParams);

		// The layout is finished by LayoutFactory.createTooltipContainer, which receives the column and both text
		// views.
		return LayoutFactory.createTooltipContainer(finalView, subText, buttonText);
	}

	// return the instance so that every time the same value is returned
	public static BannerFactory getInstance() {
		return instance;
	}

	private static void styleButton(TextView view, BannerSpec spec,
			ScreenScaler scaler) {

		ColorScheme colorScheme = spec.colorScheme;

		// Shared styling for subText and buttonText: 2-unit stroke, 13-unit text, 4 by 8 padding.
		int strokeWidth = scaler.scaleToInt(2.0F);

		Drawable background = DrawableFactory.createBackground(colorScheme.buttonTop,
				colorScheme.buttonBottom, colorScheme.buttonBorder,
				strokeWidth,
				0.0F);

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

	public boolean show(Activity activity) {
		// Delegates to PromoHelper's shared instance.
		return PromoHelper.getInstance().show(activity);
	}

}
