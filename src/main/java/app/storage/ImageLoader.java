package app.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Loads images from URLs into views, fetching each URL once at a time and keeping decoded images
 * in a soft cache. Used from the main thread.
 */
public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    final FetchRegistry registry = new FetchRegistry();
    final SoftCache cache = new SoftCache();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(ImageView view, String url) {
        Bitmap cached = (Bitmap) cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        registry.requestLoad(url, new ImageCallback(this, view, url));
    }

    /**
     * Decodes the fetched bytes; a failed fetch or decode leaves the view as it is.
     */
    static final class ImageCallback implements ResultCallback {
        final ImageLoader loader;
        final ImageView view;
        final String url;

        ImageCallback(ImageLoader loader, ImageView view, String url) {
            this.loader = loader;
            this.view = view;
            this.url = url;
        }

        @Override
        public void accept(Object obj) {
            byte[] bytes = ((FetchResult) obj).getBytes();
            Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                loader.cache.put(url, bitmap);
                view.setImageBitmap(bitmap);
            }
        }
    }
}
