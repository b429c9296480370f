package com.appbrain.core;

/**
 * What an app banner shows: the app, its image, the colors and the size.
 */
final class ViewSpec extends AdSize {
    final OfferInfo offer;
    final String imageUrl;

    ViewSpec(OfferInfo offer, String imageUrl, ColorScheme colors, int width, int height) {
        super(width, height, colors);
        this.offer = offer;
        this.imageUrl = imageUrl;
    }
}
