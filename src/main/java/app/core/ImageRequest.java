package app.core;

import android.widget.ImageView;

/**
 * Pairs a target view with the url it was asked to show; used for staleness checks.
 */
final class ImageRequest {
    public String url;
    public ImageView imageView;

    public ImageRequest(ImageView imageView, String url) {
        this.url = url;
        this.imageView = imageView;
    }
}
