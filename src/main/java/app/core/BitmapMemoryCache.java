package app.core;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The image loaders' memory cache: bitmaps by url, held softly so memory pressure can clear them.
 * A null bitmap (a failed load) may be stored; it reads back as a miss. Safe across threads.
 */
public final class BitmapMemoryCache {
    private final Map<String, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<>());

    public Bitmap get(String url) {
        SoftReference<Bitmap> ref = cache.get(url);
        return ref == null ? null : ref.get();
    }

    public void put(String url, Bitmap bitmap) {
        cache.put(url, new SoftReference<>(bitmap));
    }
}
