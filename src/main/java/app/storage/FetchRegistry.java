package app.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FetchRegistry {
    final HashMap pending = new HashMap();

    /**
     * Only the first request for a URL starts a fetch. Later requests join its callback list until
     * that fetch completes and clears the entry.
     */
    public final void requestLoad(String str, ResultCallback callback) {
        synchronized (this.pending) {
            boolean z;
            List<ResultCallback> list = (List) this.pending.get(str);
            if (list != null) {
                list.add(callback);
                z = true;
            } else {
                list = new ArrayList();
                list.add(callback);
                this.pending.put(str, list);
                z = false;
            }
            if (!z) {
                new UrlFetchTask(this, str).execute(new Void[]{null});
            }
        }
    }
}
