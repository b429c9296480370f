package app.core;

import android.widget.ImageView;

/**
 * Pairs a thumbnail view with the url it was asked to show; used for staleness checks.
 */
final class ThumbnailRequest {
    public String url;
    public ImageView imageView;

    public ThumbnailRequest(ImageView imageView, String url) {
        this.url = url;
        this.imageView = imageView;
    }
}
