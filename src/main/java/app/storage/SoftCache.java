package app.storage;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public final class SoftCache {
    private final LinkedHashMap cache;

    public SoftCache() {
        // 100 / 0.75 rounds up to 134, and one more gives 135, so the 100 entries LruMap keeps fit
        // without a resize.
        int ceil = ((int) Math.ceil(133.3333282470703d)) + 1;
        this.cache = new LruMap(ceil);
    }

    public final Object get(Object obj) {
        SoftReference softReference = (SoftReference) this.cache.get(obj);
        if (softReference == null) {
            return null;
        }
        Object obj2 = softReference.get();
        // The garbage collector reclaimed the value; drop the stale entry.
        if (obj2 == null) {
            this.cache.remove(obj);
        }
        return obj2;
    }

    public final void put(Object obj, Object obj2) {
        // A null value is stored as a null entry, which get reports the same as a miss.
        if (obj2 == null) {
            this.cache.put(obj, null);
        } else {
            this.cache.put(obj, new SoftReference(obj2));
        }
    }
}
