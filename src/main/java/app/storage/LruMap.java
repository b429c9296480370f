/*
 * Provides an access-ordered map for SoftCache that keeps at most 100 entries.
 */
package app.storage;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap {
    LruMap(int initialCapacity) {
        // true selects access order, so each get moves its entry to the newest end.
        super(initialCapacity, 0.75f, true);
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry entry) {
        // Once an insert brings the size to 101, the least recently used entry is evicted.
        return size() > 100;
    }
}
