/*
 * Holds a fixed width, height and color scheme for an ad size, and derives a ScreenScaler that
 * fits this size into a given area.
 */
package com.appbrain.core;

public abstract class AdSize {
    public final int width;
    public final int height;
    public final ColorScheme colorScheme;

    protected AdSize(int width, int height, ColorScheme colorScheme) {
        this.width = width;
        this.height = height;
        this.colorScheme = colorScheme;
    }

    public final ScreenScaler createScaler(int width, int height) {
        float scaledWidth = DpConverter.toPx(width);
        float scaledHeight = DpConverter.toPx(height);
        // Takes the smaller of the two ratios so both dimensions fit: if toPx gives 640 and 100
        // for a 320 by 50 size, both ratios are 0.5; a zero ratio falls back to 1.
        float min = Math.min(this.width / scaledWidth, this.height / scaledHeight);
        if (min == 0.0f) {
            min = 1.0f;
        }
        return new ScreenScaler(min);
    }
}
