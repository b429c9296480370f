/*
 * Combines concurrent fetches of the same URL into one UrlFetchTask, whose result goes to every
 * waiting callback.
 */
package app.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FetchRegistry {
    /**
     * Maps each URL to the list of callbacks that wait for it. UrlFetchTask removes the entry
     * after it delivers the result.
     */
    final HashMap pending = new HashMap();

    public final void requestLoad(String url, ResultCallback callback) {
        synchronized (this.pending) {
            boolean loading;
            List<ResultCallback> list = (List) this.pending.get(url);
            // A URL that already has a list is being fetched, so the callback only joins that list
            // and no second fetch starts.
            if (list != null) {
                list.add(callback);
                loading = true;
            } else {
                list = new ArrayList();
                list.add(callback);
                this.pending.put(url, list);
                loading = false;
            }
            if (!loading) {
                new UrlFetchTask(this, url).execute(new Void[]{null});
            }
        }
    }
}
