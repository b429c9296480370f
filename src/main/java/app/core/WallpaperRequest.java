package app.core;

import android.widget.ImageView;

/**
 * Pairs an image view with the url it was asked to show; used for staleness checks.
 */
final class WallpaperRequest {
    public String url;
    public ImageView imageView;

    public WallpaperRequest(ImageView imageView, String url) {
        this.url = url;
        this.imageView = imageView;
    }
}
