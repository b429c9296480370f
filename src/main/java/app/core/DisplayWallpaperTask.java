package app.core;

import android.graphics.Bitmap;

import com.dalmefen.staticwall.poland.wallpaper.R;

/**
 * Posts a loaded wallpaper or thumbnail image to its view on the UI thread.
 */
final class DisplayWallpaperTask implements Runnable {
    final WallpaperLoader loader;
    Bitmap bitmap;
    WallpaperRequest request;

    public DisplayWallpaperTask(WallpaperLoader loader, Bitmap bitmap, WallpaperRequest request) {
        this.loader = loader;
        this.bitmap = bitmap;
        this.request = request;
    }

    @Override
    public final void run() {
        // Skips if the view now waits for another url; a null bitmap shows the stub.
        if (!this.loader.isRequestStale(this.request)) {
            if (this.bitmap != null) {
                this.request.imageView.setImageBitmap(this.bitmap);
            } else {
                this.request.imageView.setImageResource(R.drawable.stub);
            }
        }
    }
}
