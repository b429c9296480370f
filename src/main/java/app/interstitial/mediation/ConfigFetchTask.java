/*
 * Runs the config request off the main thread, attaching the token of any earlier cached response.
 * Afterwards it records the outcome and stores a non-null response under cacheKey with an absolute
 * expiry. It then persists the cache and hands the result to the callback. Network and API
 * failures become a null result rather than an exception.
 */
package app.interstitial.mediation;

import app.adconfig.MediationConfig;
import app.adconfig.MediationConfigRequest;
import app.adconfig.MediationConfigRequestBuilder;
import app.error.ApiException;
import app.proto.Config;
import app.storage.BackgroundTask;
import app.storage.ResultCallback;

import java.io.IOException;

/**
 * Fetches the mediation config in the background, caches a valid response and passes the
 * result to the callback.
 */
final class ConfigFetchTask extends BackgroundTask {

    /**
     * Supplies the client that loads the config, the entries map and the target that persist
     * writes out.
     */
    final MediationConfigCache cache;
    final Config request;
    /**
     * May be null; when present its token is sent with the request.
     */
    final CachedMediationConfig cachedResponse;
    final ResultCallback callback;
    final String cacheKey;

    ConfigFetchTask(MediationConfigCache cache,
            Config request,
            CachedMediationConfig cachedResponse,
            String cacheKey,
            ResultCallback callback) {
        this.cache = cache;
        this.request = request;
        this.cachedResponse = cachedResponse;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground() {
        MediationConfig response;
        try {
            MediationConfigRequestBuilder builder = MediationConfigRequest.newBuilder();
            builder.setConfig(request);
            if (cachedResponse != null) {
                builder.setToken(cachedResponse.response.getToken());
            }
            response = cache.client.loadConfig(builder.build());
        } catch (IOException | ApiException e) {
            // Not rethrown; a null result tells onPostExecute and the callback that the fetch
            // failed.
            response = null;
        }
        return response;
    }

    @Override
    protected final void onPostExecute(Object result) {
        MediationConfig response = (MediationConfig) result;
        // Recorded for every outcome, including null.
        MediationConfigCache.record(response);
        if (response != null) {
            // Lifetime is the server's cacheSeconds in milliseconds, capped by maxCacheMillis; 600
            // seconds under a cap of 300000 ms gives 300000 ms.
            long cacheLifetime = Math.min(
                    MediationConfigCache.maxCacheMillis(),
                    response.getCacheSeconds() * 1000L);
            // Expiry is absolute wall-clock time, and any entry under the same key is replaced.
            cache.entries.put(cacheKey, new CachedMediationConfig(response,
                    System.currentTimeMillis() + cacheLifetime));
            MediationConfigCache.persist(cache);
        }

        // Notify the callback either with the result, or with null if there was an error.
        callback.accept(response);
    }
}
