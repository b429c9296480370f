package app.storage;

import java.util.ArrayList;
import java.util.List;

final class ListUtil {
    private ListUtil() {
    }

    /**
     * A copy taken under the list's lock, so the caller can iterate while others add.
     */
    static ArrayList snapshot(List list) {
        synchronized (list) {
            return new ArrayList(list);
        }
    }
}
