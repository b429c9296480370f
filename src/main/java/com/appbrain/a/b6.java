package com.appbrain.a;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.ActivityHandler;
import app.ads.LayoutProvider;
import app.ads.OfferController;
import app.graphics.DrawableFactory;
import app.storage.FittingTextView;
import app.storage.PlatformHelper;
import com.dalmefen.staticwall.poland.wallpaper.MasterActivity;

public final class b6 implements u0_2, LayoutProvider,
		ActivityHandler {
	/**
	 * Single shared instance, returned by c().
	 */
	private static final b6 a = new b6();

	@Override
	public RelativeLayout a(Context context, v0_2 spec) {

		// All sizes below go through scaler, derived from spec.a(100, 200).
		y0_2 scaler = spec.a(100, 200);

		int bigOffset = scaler.c(3.0F + 1.0F);

		FittingTextView mainText = new FittingTextView(context);

		mainText.setText(spec.d);
		int smallHeight = androidx.core.app.j_2.c(90.0F);
		// spec.a above the scaled 90 threshold allows 4 lines, otherwise 5.
		int maxLines = spec.a > smallHeight ? 4 : 5;
		mainText.setMaxLines(maxLines);
		mainText.setTypeface(Typeface.SANS_SERIF);
		mainText.setTextSize(scaler.a(16.0F));
		mainText.setTextColor(spec.c.c);
		// 17 is Gravity.CENTER, horizontal and vertical.
		mainText.setGravity(17);

		// -1 = match parent -2 wrap content
		LinearLayout.LayoutParams mainTextParams =
				new LinearLayout.LayoutParams(-1, -2);

		mainTextParams.leftMargin = (bigOffset);
		mainTextParams.rightMargin = (bigOffset);
		// Leaves 20 scaled units under the main text.
		mainTextParams.bottomMargin = scaler.c(5.0F * 4.0F);

		// another text view for the subtext
		FittingTextView subText = new FittingTextView(context);
		// buttonText is styled here but not added to finalView; it goes to e1_2.access$000 along
		// with subText.
		TextView buttonText = new TextView(context);
		b6.d(subText, spec, scaler);
		b6.d(buttonText, spec, scaler);

		buttonText.setMaxLines(3);

		LinearLayout.LayoutParams subTextParams =
				new LinearLayout.LayoutParams(-1, -2);

		subTextParams.gravity = 17;
		subTextParams.leftMargin = (bigOffset);
		subTextParams.rightMargin = (bigOffset);

		// the banner width and colors
		int spacing = spec.a;
		r0_2 colors = spec.c;

		// how to draw arrows pointing to the download button
		Drawable arrow = new i0_2(
				colors,
				scaler.c(20.0F * 2.0F),
				scaler.c(40.0F),
				spacing / 2,
				-scaler.c(7.0F),
				spacing,
				scaler.c(40.0F - 7.0F)
		);

		int[] gradientColors = {
				colors.a,
				colors.b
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

		// The layout is finished by e1_2.access$000, which receives the column and both text
		// views.
		return e1_2.access$000(finalView, subText, buttonText);
	}

	// return the instance so that every time the same value is returned
	public static b6 c() {
		return a;
	}

	private static void d(TextView view, v0_2 spec,
			y0_2 scaler) {

		r0_2 colorScheme = spec.c;

		// Shared styling for subText and buttonText: 2-unit stroke, 13-unit text, 4 by 8 padding.
		int strokeWidth = scaler.c(2.0F);

		Drawable background = DrawableFactory.createBackground(colorScheme.d,
				colorScheme.e, colorScheme.f,
				strokeWidth,
				0.0F);

		PlatformHelper.getInstance();
		view.setBackground(background);

		e1_2.access$100(
				view,
				spec);

		view.setTextSize(scaler.a(15.0F - 2.0F));

		int horizontalPadding = scaler.c(4.0F);
		int verticalPadding = scaler.c(8.0F);
		view.setPadding(horizontalPadding, verticalPadding,
				horizontalPadding, verticalPadding);
	}

	@Override
	public boolean b(MasterActivity master) {
		// Delegates to OfferController's shared instance.
		return OfferController.getInstance().show(master);
	}

}
