package app.core;

import android.graphics.Bitmap;

import com.dalmefen.staticwall.poland.wallpaper.R;

final class DisplayBitmapTask implements Runnable {
    final ImageLoader loader;
    Bitmap bitmap;
    ImageRequest request;

    public DisplayBitmapTask(ImageLoader loader, Bitmap bitmap, ImageRequest request) {
        this.loader = loader;
        this.bitmap = bitmap;
        this.request = request;
    }

    @Override
    public final void run() {
        // Skips if the view has since been bound to another url, so a late load cannot overwrite a
        // newer image; a null bitmap shows the stub.
        if (!this.loader.isStale(this.request)) {
            if (this.bitmap != null) {
                this.request.imageView.setImageBitmap(this.bitmap);
            } else {
                this.request.imageView.setImageResource(R.drawable.stub);
            }
        }
    }
}
