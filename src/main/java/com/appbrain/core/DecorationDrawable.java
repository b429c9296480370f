package com.appbrain.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The arrow a design banner draws towards its button, in the scheme's arrow color: pointing right
 * across the middle of a wide banner, or down onto the button of a narrow one.
 */
final class DecorationDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final boolean down;
    private final int size;
    private final int offset;
    private final int start;
    private final int end;

    /**
     * Pointing right: from x = left to x = right, size wide at the tip end, inset from the top and
     * bottom.
     */
    DecorationDrawable(BannerSpec spec, int size, int inset, int right, int left) {
        this(spec.colorScheme, false, size, inset, right, left);
    }

    /**
     * Pointing down at x = centerX: width wide, from y = top to y = bottom.
     */
    DecorationDrawable(ColorScheme colors, int width, int height, int centerX, int top,
            int bannerWidth, int bottom) {
        this(colors, true, width, centerX, top, bottom);
    }

    private DecorationDrawable(ColorScheme colors, boolean down, int size, int offset, int start, int end) {
        paint.setColor(colors.arrowColor);
        this.down = down;
        this.size = size;
        this.offset = offset;
        this.start = start;
        this.end = end;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        path.reset();
        if (down) {
            path.moveTo(offset - size / 2f, start);
            path.lineTo(offset + size / 2f, start);
            path.lineTo(offset, end);
        } else {
            path.moveTo(end, offset);
            path.lineTo(start - size, bounds.height() / 2f);
            path.lineTo(end, bounds.height() - offset);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
