/*
 * Downloads one URL on the background pool and gives the result to every callback FetchRegistry
 * has collected for that URL, then clears the URL's entry.
 */
package app.storage;

import java.util.List;

final class UrlFetchTask extends BackgroundTask {
    private final FetchRegistry registry;
    private final String url;

    @Override
    protected final Object doInBackground() {
        FetchResult result;
        try {
            HttpResponse response = FileHelper.getInstance().fetch(this.url);
            // A 404 response gives null bytes, the same result as a thrown error. Any other status
            // code returns the response body.
            if (response.getStatusCode() == 404) {
                result = new FetchResult(null);
            } else {
                result = new FetchResult(response.getBody());
            }
        } catch (Throwable th) {
            result = new FetchResult(null);
        }
        return result;
    }

    public UrlFetchTask(FetchRegistry registry, String url) {
        this.registry = registry;
        this.url = url;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        FetchResult result = (FetchResult) obj;
        // Locking the same map as requestLoad means a new request for this URL waits until
        // delivery ends. That request then starts a fresh fetch.
        synchronized (this.registry.pending) {
            List<ResultCallback> callbacks = (List) this.registry.pending.get(this.url);
            if (callbacks != null) {
                for (ResultCallback callback : callbacks) {
                    callback.accept(result);
                }
            }
            // The entry is removed after delivery, so the next request for the URL fetches again.
            this.registry.pending.remove(this.url);
        }
    }
}
