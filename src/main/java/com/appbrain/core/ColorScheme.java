/*
 * Immutable set of Android color ints that the banner renderers read by field; a design picks one
 * from LayoutFactory.colorSchemes.
 */
package com.appbrain.core;

/**
 * A banner's colors: background gradient, text, button gradient and border, label and arrow.
 */
public final class ColorScheme {
    /**
     * Top and bottom of the background gradient, drawn TOP_BOTTOM.
     */
    public final int gradientTop;
    public final int gradientBottom;
    public final int textColor;
    /**
     * Button fill gradient and its stroke, passed to DrawableFactory.createBackground.
     */
    public final int buttonTop;
    public final int buttonBottom;
    public final int buttonBorder;
    public final int labelColor;
    /**
     * Paint color of DecorationDrawable and of the app row's arrow drawable.
     */
    public final int arrowColor;

    ColorScheme(int gradientTop, int gradientBottom, int textColor, int buttonTop, int buttonBottom,
            int buttonBorder, int labelColor, int arrowColor) {
        this.gradientTop = gradientTop;
        this.gradientBottom = gradientBottom;
        this.textColor = textColor;
        this.buttonTop = buttonTop;
        this.buttonBottom = buttonBottom;
        this.buttonBorder = buttonBorder;
        this.labelColor = labelColor;
        this.arrowColor = arrowColor;
    }
}
