package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageLoader2 {

	ExecutorService executor;
	BitmapMemoryCache bitmapCache = new BitmapMemoryCache();

	private Context context;

	/**
	 * Weak keys let views that are no longer referenced drop out of the map; the value is the last
	 * URL requested for that view.
	 */
	private Map urlByView = Collections.synchronizedMap(new WeakHashMap());

	public ImageLoader2(
			Context paramContext) {
		context = paramContext;
		// Thumbnail loads run on a fixed pool of five threads, so a sixth request waits until one
		// finishes. Idle threads end after a second, so a dropped loader leaves none behind.
		ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
		pool.allowCoreThreadTimeOut(true);
		executor = pool;
	}

	// decodes a bitmap from the app's assets, null when it can't be read
	static Bitmap loadAssetBitmap(ImageLoader2 loader, String path) {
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
			ThumbnailRequest request) {

		// A request is stale when its view now maps to a different URL or to none, so a late
		// result must not be shown on it.
		String str1 = (String) urlByView.get(request.imageView);

		if (str1 == null) {
			return true;
		}

		String requestUrl = String.valueOf(request.url);

		boolean isStale = !str1.equals(requestUrl);

		return isStale;
	}


	public final void setImageFromUrl(ImageView aView, String url) {
		// Empty URLs are ignored entirely; a null URL throws here.
		if (url.length() > 0) {

			// Recorded before the cache check so that any load still running for an older URL on
			// this view becomes stale.
			urlByView.put (aView, url);

			Bitmap cachedBity = bitmapCache.get(url);

			if (cachedBity != null) {
				aView.setImageBitmap(cachedBity);
			} else {

				// add a load picture service in work queue
				ThumbnailRequest request = new ThumbnailRequest(aView,
						url);
				executor.submit(new LoadThumbnailTask(this, request));

				// image place holder
				aView.setImageResource(2131230860);

			}
		}
	}


}
