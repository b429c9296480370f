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
 * Loads the wallpapers and their thumbnails from the app's assets, at their stored size.
 */
public final class WallpaperLoader {

	ExecutorService executor;
	BitmapMemoryCache bitmapCache = new BitmapMemoryCache();

	private Context context;

	/**
	 * Weak keys let views that are no longer referenced drop out of the map; the value is the last
	 * URL requested for that view.
	 */
	private Map urlByView = Collections.synchronizedMap(new WeakHashMap());

	public WallpaperLoader(
			Context context) {
		this.context = context;
		// Thumbnail loads run on a fixed pool of five threads, so a sixth request waits until one
		// finishes. Idle threads end after a second, so a dropped loader leaves none behind.
		ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
		pool.allowCoreThreadTimeOut(true);
		executor = pool;
	}

	// decodes a bitmap from the app's assets, null when it can't be read
	static Bitmap loadAssetBitmap(WallpaperLoader loader, String path) {
		Bitmap bitmap = null;
		try {
			try {
				try (InputStream stream = loader.context.getAssets().open(path)) {
					bitmap = BitmapFactory.decodeStream(stream);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (OutOfMemoryError e) {
		}
		return bitmap;
	}

	final boolean isRequestStale(
			WallpaperRequest request) {

		// A request is stale when its view now maps to a different URL or to none, so a late
		// result must not be shown on it.
		String currentUrl = (String) urlByView.get(request.imageView);

		if (currentUrl == null) {
			return true;
		}

		return !currentUrl.equals(String.valueOf(request.url));
	}


	public final void setImageFromUrl(ImageView imageView, String url) {
		// Empty URLs are ignored entirely; a null URL throws here.
		if (url.length() > 0) {

			// Recorded before the cache check so that any load still running for an older URL on
			// this view becomes stale.
			urlByView.put(imageView, url);

			Bitmap cached = bitmapCache.get(url);

			if (cached != null) {
				imageView.setImageBitmap(cached);
			} else {

				// add a load picture service in work queue
				WallpaperRequest request = new WallpaperRequest(imageView,
						url);
				executor.submit(new LoadWallpaperTask(this, request));

				// image place holder
				imageView.setImageResource(R.drawable.stub);

			}
		}
	}


}
