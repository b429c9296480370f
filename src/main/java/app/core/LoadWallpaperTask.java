package app.core;

import android.app.Activity;
import android.graphics.Bitmap;

final class LoadWallpaperTask implements Runnable {
    final WallpaperLoader loader;
    WallpaperRequest request;

    LoadWallpaperTask(WallpaperLoader loader, WallpaperRequest request) {
        this.loader = loader;
        this.request = request;
    }

    /**
     * Runs off the UI thread: checks staleness before loading and again after, and only then
     * posts. Null results are cached too.
     */
    @Override
    public final void run() {
        if (!this.loader.isRequestStale(this.request)) {
            Bitmap bitmap = WallpaperLoader.loadAssetBitmap(this.loader, this.request.url);
            this.loader.bitmapCache.put(this.request.url, bitmap);
            if (!this.loader.isRequestStale(this.request)) {
                DisplayWallpaperTask displayTask = new DisplayWallpaperTask(this.loader, bitmap, this.request);
                // The view's context must be an Activity, or this cast fails.
                Activity activity = (Activity) this.request.imageView.getContext();
                activity.runOnUiThread(displayTask);
            }
        }
    }
}
