/*
 * Holds the shared look of banner layouts and builds their views. Static tables hold fourteen
 * color schemes, indexed 0 to 13, and the design renderers. createAdView puts an icon, a title and
 * description block and a right-hand arrow button into one RelativeLayout, with a hidden label
 * that LabelRevealListener handles on taps on the app area. createTooltipContainer wraps a layout
 * so that a click can overlay a tooltip through TooltipClickListener. The other helpers draw the
 * arrow icon, style button text, look up an id in a sorted list and darken a color.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.storage.ImageLoader;
import app.storage.FittingTextView;
import app.ui.ViewHelper;

import java.util.Arrays;

public final class LayoutFactory {

  /**
   * An index into this array picks a scheme, and each entry passes eight ARGB ints to ColorScheme.
   * Entry 3 is the only one whose sixth value is 0 rather than an opaque color.
   */
  public static final ColorScheme[] colorSchemes = {
      // 0
      new ColorScheme(0xff444444, 0xff111111, 0xffeeeeee, 0xff45bbd3,
          0xff3da6ba, 0xffffffff, 0xffffffff, 0xff58a802),
      // 1
      new ColorScheme(0xffffffff, 0xffeeeeee, 0xff333333, 0xff45bbd3,
          0xff3da6ba, 0xffffffff, 0xffffffff, 0xff58a802),
      // 2
      new ColorScheme(0xffd8d8d8, 0xffd8d8d8, 0xff333333, 0xff58a802,
          0xff58a802, 0xffffffff, 0xffffffff, 0xff58a802),
      // 3
      new ColorScheme(0xff363636, 0xff363636, 0xffffffff, 0xff0096d5,
          0xff0096d5, 0, 0xffffffff, 0xffff6e03),
      // 4
      new ColorScheme(0xff0096d5, 0xff0096d5, 0xffffffff, 0xffd55500,
          0xffd55500, 0xffffffff, 0xffffffff, 0xff58a802),
      // 5
      new ColorScheme(0xffffffff, 0xffffffff, 0xff000000, 0xff58a802,
          0xff58a802, 0xffffffff, 0xffffffff, 0xffff6e03),
      // 6
      new ColorScheme(0xffff7a00, 0xffdf6c02, 0xffffffff, 0xffe1004c,
          0xffe1004c, 0xffffffff, 0xffffffff, 0xffffca00),
      // 7
      new ColorScheme(0xffa66f00, 0xffbf8f30, 0xffffffff, 0xffffaa00,
          0xffffaa00, 0xffffffff, 0xffffffff, 0xffffd073),
      // 8
      new ColorScheme(0xffa60c00, 0xffbf3a30, 0xffffffff, 0xffff1300,
          0xffff1300, 0xffffffff, 0xffffffff, 0xffc15a52),
      // 9
      new ColorScheme(0xff007f16, 0xff259238, 0xffffffff, 0xff0d6e1e,
          0xff0d6e1e, 0xffffffff, 0xffffffff, 0xff38e156),
      // 10
      new ColorScheme(0xff1744a2, 0xff2c4478, 0xffffffff, 0xff072667,
          0xff072667, 0xffffffff, 0xffffffff, 0xff6687cd),
      // 11
      new ColorScheme(0xff430567, 0xff5a2878, 0xffffffff, 0xff6c10a2,
          0xff6c10a2, 0xffffffff, 0xffffffff, 0xffa460cd),
      // 12
      new ColorScheme(0xffe5e5e5, 0xffc8c7c7, 0xff424142, 0xffffffff,
          0xffffffff, 0xffffffff, 0xff424142, 0xffcecece),
      // 13
      new ColorScheme(0xffffffff, 0xffffffff, 0xff424142, 0xfff2efe5,
          0xfff2efe5, 0xffb9aa99, 0xff424142, 0xffe6e2d4)};

  public static final BannerRenderer[] designRenderers = new BannerRenderer[] {
      new TextBannerRenderer(Typeface.DEFAULT, .33333333f, 1, 1),
      new TextBannerRenderer(Typeface.SERIF, .3f, .5f, 1.5f),
      new StyledAdLayoutBuilder(), new ImageBannerRenderer()};

  public static final BannerRenderer defaultStyle = new BannerFactory();
  /**
   * Must stay sorted in ascending order, because containsId searches it with Arrays.binarySearch,
   * which can miss present ids in an unsorted array.
   */
  private static final int[] sortedIds = new int[] {3};

  public static final BaseViewFactory defaultImpl = new CardLayoutFactory();

  static ShapeDrawable createArrowDrawable(int color, ScreenScaler scaler) {
    // Outline with a handle on top and a play triangle inside, on an 88x88 grid.
    Path p = new Path();
    RectF arc = new RectF();
    p.moveTo(0, 24);
    // arcTo without forceMoveTo first draws a straight line to the arc's start, so this joins
    // (0,24) to (22,24) and then sweeps over the top through (44,2) to (66,24).
    arc.set(22, 2, 66, 46);
    p.arcTo(arc, 180, 180);
    // Starts the right edge. The next arc begins at (88,83), reached by a straight line, and the
    // two 10x10 arcs round the bottom-right and bottom-left corners.
    p.moveTo(88, 24);
    arc.set(78, 78, 88, 88);
    p.arcTo(arc, 0, 90);
    arc.set(0, 78, 10, 88);
    p.arcTo(arc, 90, 90);
    p.lineTo(0, 24);
    p.close();
    // Inner curve of the handle, 28 units wide, drawn from its right end (58,24) back to its left
    // end (30,24), the opposite direction to the outer curve.
    arc.set(30, 10, 58, 38);
    p.arcTo(arc, 0, -180);
    p.close();
    // Triangle
    p.moveTo(32, 40);
    // Vertices are (32,40), (32,73) and (61,56.5); the tip sits level with the middle of the left
    // edge, since (40 + 73) / 2 is 56.5.
    p.lineTo(32, 73);
    p.lineTo(61, 56.5f);
    p.close();

    // PathShape scales the 88x88 path space to whatever bounds the drawable gets, so the
    // coordinates above stay fixed while the drawn size follows the intrinsic size set next.
    ShapeDrawable arrow = new ShapeDrawable(new PathShape(p, 88, 88));
    // Intrinsic size is 44 units each way, half the grid; without a scaler 44 dp are converted to
    // pixels.
    arrow.setIntrinsicHeight(scaler == null ? DpConverter.toPxInt(44) : scaler
        .scaleToInt(44));
    arrow.setIntrinsicWidth(scaler == null ? DpConverter.toPxInt(44) : scaler
        .scaleToInt(44));
    arrow.getPaint().setColor(color);
    return arrow;
  }

  /**
   * True only when id is in sortedIds; with the current table that is only 3.
   */
  public static boolean containsId(int id) {
    return Arrays.binarySearch(sortedIds, id) >= 0;
  }

  /**
   * The app area fills the row except for buttonSize on the right, and the button row is pinned to
   * the right and centred vertically. buttonMargin sits on both sides of the button, so it is
   * taken off twice from the 50-unit row height and from buttonSize. For example, with a scaler
   * that maps 50 to 100 px, buttonSize 120 and buttonMargin 10, the arrow view box is 100 wide and
   * 80 high.
   */
  static RelativeLayout createAdView(Context context, ViewSpec spec, ScreenScaler scaler,
      ColorScheme colorScheme, ShapeDrawable arrowDrawable, Drawable ribbonBackground,
      int buttonSize, int buttonPadding, int buttonMargin, boolean compact, boolean bold,
      Drawable background) {
    int smallPadding = scaler.scaleToInt(4);
    int mediumPadding = scaler.scaleToInt(8);
    int buttonLayoutHeight = scaler.scaleToInt(50);
    int unpaddedButtonHeight = buttonLayoutHeight - 2 * buttonMargin;
    int unpaddedButtonWidth = buttonSize - 2 * buttonMargin;

    // Icon view
    ImageView iconView = new ImageView(context);
    ImageLoader.getInstance().load(iconView, spec.imageUrl);
    int iconSize = scaler.scaleToInt(42);
    LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams(iconSize, iconSize);
    iconLayout.gravity = Gravity.CENTER_VERTICAL;
    iconLayout.rightMargin = mediumPadding;

    // Text view
    FittingTextView titleView = new FittingTextView(context);
    titleView.setMaxLines(1);
    if (bold) {
      titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
    }
    titleView.setText(spec.offer.title);
    // Compact mode shrinks the title from 16 to 13 scaled units and the description from 13 to 10,
    // and lets the description wrap to two lines instead of one.
    titleView.setTextSize(scaler.scale(compact ? 13 : 16));
    titleView.setTextColor(colorScheme.textColor);

    FittingTextView descriptionView = new FittingTextView(context);
    descriptionView.setMaxLines(compact ? 2 : 1);
    descriptionView.setText(spec.offer.description);
    descriptionView.setTextSize(scaler.scale(compact ? 10 : 13));
    descriptionView.setTextColor(colorScheme.textColor);

    LinearLayout textLayout = new LinearLayout(context);
    textLayout.setOrientation(LinearLayout.VERTICAL);
    textLayout.addView(titleView);
    textLayout.addView(descriptionView);
    LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    textLayoutParams.gravity = Gravity.CENTER_VERTICAL;

    // Application view
    LinearLayout applicationView = new LinearLayout(context);
    applicationView.setOrientation(LinearLayout.HORIZONTAL);
    applicationView.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
    applicationView.addView(iconView, iconLayout);
    applicationView.addView(textLayout, textLayoutParams);

    // Combine app and button into layout
    RelativeLayout.LayoutParams appParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    // A right margin equal to buttonSize keeps the app area from running under the button column.
    appParams.rightMargin = buttonSize;
    // With a positive buttonMargin the button row wraps its content height and is centred
    // vertically; with zero or less it fills the row height.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        buttonMargin > 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT
            : RelativeLayout.LayoutParams.MATCH_PARENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    params.leftMargin = buttonMargin;
    params.rightMargin = buttonMargin;

    // Hidden label and arrow button on the right side
    String language = context.getResources().getConfiguration().locale.getLanguage();
    TextView tooltipView = new TextView(context);
    tooltipView.setText(LocalizedStrings.get(language, 23));
    tooltipView.setTextSize(scaler.scale(16));
    tooltipView.setTextColor(colorScheme.labelColor);
    tooltipView.setMaxLines(1);
    tooltipView.setVisibility(View.GONE);
    tooltipView.setPadding(scaler.scaleToInt(16), 0, scaler.scaleToInt(8), 0);
    ImageView buttonPaddingView = new ImageView(context);
    buttonPaddingView.setImageDrawable(arrowDrawable);
    // buttonPadding shrinks the arrow inside a fixed box of unpaddedButtonWidth by
    // unpaddedButtonHeight, so the drawable's intrinsic size does not set the box.
    buttonPaddingView.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
    buttonPaddingView.setLayoutParams(new LinearLayout.LayoutParams(unpaddedButtonWidth,
        unpaddedButtonHeight));
    LinearLayout rightButtonView = new LinearLayout(context);
    rightButtonView.setOrientation(LinearLayout.HORIZONTAL);
    rightButtonView.setGravity(Gravity.CENTER_VERTICAL);
    rightButtonView.addView(tooltipView);
    rightButtonView.addView(buttonPaddingView);
    ViewHelper helper = new ViewHelper(rightButtonView);
    // Tapping the app area goes to LabelRevealListener with the hidden label and a ViewHelper on
    // the button row. Tapping the button row runs the offer's own click listener.
    applicationView.setOnClickListener(new LabelRevealListener(tooltipView, helper));
    rightButtonView.setOnClickListener(spec.offer.clickListener);

    rightButtonView.setBackground(ribbonBackground);

    RelativeLayout adView = new RelativeLayout(context);
    adView.setBackground(background);
    // Children draw in the order they are added, so the button row, added last, draws above the
    // app area where they overlap.
    adView.addView(applicationView, appParams);
    adView.addView(rightButtonView, params);
    return adView;
  }

  /**
   * Puts layout inside a new RelativeLayout that it fills, so the tooltip can later be added as a
   * sibling on top. layout must not already have a parent, because addView rejects such a child,
   * and the returned container is what goes into the hierarchy.
   */
  static RelativeLayout createTooltipContainer(LinearLayout layout, FittingTextView label,
      TextView tooltip) {
    RelativeLayout container = new RelativeLayout(layout.getContext());
    container.addView(layout, new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    ViewHelper helper = new ViewHelper(container);
    layout.setOnClickListener(new TooltipClickListener(tooltip, label, container, helper));
    return container;
  }

  /**
   * Sets the scheme's label color, bold default typeface, centred text of up to two lines and the
   * config's click listener on a button's text view.
   */
  static void styleButton(TextView view, BannerSpec config) {
    view.setMaxLines(2);
    view.setGravity(Gravity.CENTER);
    view.setTextColor(config.colorScheme.labelColor);
    view.setText(config.label);
    view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    view.setOnClickListener(config.clickListener);
  }

  // Scales each color channel to two thirds and makes the color fully opaque.
  static int darkenColor(int color) {
    // Each channel is masked in place, multiplied by 2, divided by 3 and masked back to its own
    // byte, and alpha is forced to 0xff. For 0x80c0ff30, red 0xc0 becomes 0x80, green 0xff becomes
    // 0xaa and blue 0x30 becomes 0x20, giving 0xff80aa20.
    int redGreen = 0xff0000 & (color & 0xff0000) * 2 / 3 | 0xff000000
        | 0xff00 & (color & 0xff00) * 2 / 3;
    return (color & 0xff) * 2 / 3 & 0xff | redGreen;
  }
}
