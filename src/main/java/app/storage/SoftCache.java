/*
 * Caches up to 100 values behind soft references, so the garbage collector can reclaim them. Least
 * recently used keys are dropped beyond that limit.
 */
package app.storage;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public final class SoftCache {
    private final LinkedHashMap cache;

    public SoftCache() {
        // ceil(100 / 0.75) + 1 gives 135, and 135 × 0.75 = 101.25, so 100 entries fit without a
        // rehash.
        this.cache = new LruMap(((int) Math.ceil(100 / 0.75f)) + 1);
    }

    public final Object get(Object key) {
        SoftReference softReference = (SoftReference) this.cache.get(key);
        if (softReference == null) {
            return null;
        }
        Object value = softReference.get();
        // A reference the collector has cleared also drops its key, and the caller sees null.
        if (value == null) {
            this.cache.remove(key);
        }
        return value;
    }

    public final void put(Object key, Object value) {
        if (value == null) {
            // A null value is stored as a null entry, and get returns null for it, just as for a
            // missing key.
            this.cache.put(key, null);
        } else {
            this.cache.put(key, new SoftReference(value));
        }
    }
}
