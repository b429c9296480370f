package app.core;

import android.app.Activity;
import android.graphics.Bitmap;

final class LoadBitmapTask implements Runnable {
    final ImageLoader loader;
    ImageRequest request;

    LoadBitmapTask(ImageLoader loader, ImageRequest request) {
        this.loader = loader;
        this.request = request;
    }

    /**
     * Runs on the executor: checks staleness before the load and again after, and only then posts
     * to the UI thread. Null results are cached too.
     */
    @Override
    public final void run() {
        if (!this.loader.isStale(this.request)) {
            Bitmap bitmap = ImageLoader.loadAssetBitmap(this.loader, this.request.url);
            this.loader.memoryCache.put(this.request.url, bitmap);
            if (!this.loader.isStale(this.request)) {
                DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(this.loader, bitmap, this.request);
                // The view's context must be an Activity, or this cast fails.
                Activity activity = (Activity) this.request.imageView.getContext();
                activity.runOnUiThread(displayBitmapTask);
            }
        }
    }
}
