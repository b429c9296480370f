package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dalmefen.staticwall.poland.wallpaper.R;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads asset images on five worker threads; the weak map keeps the latest url per view so stale
 * loads are dropped.
 */
public final class ImageLoader {
    BitmapMemoryCache memoryCache = new BitmapMemoryCache();
    private Context context;

    private Map imageViews = Collections.synchronizedMap(new WeakHashMap());
    ExecutorService executor;

    public ImageLoader(Context context) {
        this.context = context;
        // Idle threads end after a second, so a dropped loader leaves none behind.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

    public final void display(ImageView imageView, String url) {
        // Recorded first, so any earlier pending load for this view becomes stale.
        this.imageViews.put(imageView, url);
        Bitmap bitmap = this.memoryCache.get(url);
        if (bitmap == null) {
            this.executor.submit(new LoadBitmapTask(this, new ImageRequest(imageView, url)));
            // Stub shown until the background load finishes.
            bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.stub);
        }
        imageView.setImageBitmap(bitmap);
    }

    static Bitmap loadAssetBitmap(ImageLoader imageLoader, String url) {
        imageLoader.getClass();
        try {
            // Only urls containing /android_asset/ load; anything else returns null and so shows
            // the stub.
            if (url.contains("/android_asset/")) {
                // Scaled to exactly 150 by 150, whatever the source aspect ratio.
                try (InputStream in = imageLoader.context.getAssets().open(url.replace("/android_asset/", ""))) {
                    return Bitmap.createScaledBitmap(BitmapDecoder.decodeSampledStream(in), 150, 150, true);
                }
            }
        } catch (Exception | OutOfMemoryError e) {
        }
        return null;
    }

    final boolean isStale(ImageRequest imageRequest) {
        String currentUrl = (String) this.imageViews.get(imageRequest.imageView);
        // Also stale once the view has left the weak map.
        return currentUrl == null || !currentUrl.equals(String.valueOf(imageRequest.url));
    }
}
