package app.graphics;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The banners' button and card backgrounds.
 */
public final class DrawableFactory {
    private DrawableFactory() {
    }

    /**
     * A top-to-bottom gradient with a border and rounded corners.
     */
    public static Drawable createBackground(int top, int bottom, int border, int borderWidth,
            float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {top, bottom});
        drawable.setStroke(borderWidth, border);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
