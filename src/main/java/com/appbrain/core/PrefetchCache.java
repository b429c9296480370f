package com.appbrain.core;

import android.os.SystemClock;

import app.proto.AdType;
import app.storage.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefetchCache {

    private static PrefetchCache instance;

    String lastPickedPackage;

    /*
     * Cached results with their expiry time.
     */
    final HashMap<FetchRequest, CacheEntry> cache = new HashMap<>();
    /*
     * Waiting callbacks indexed by the keys.
     */
    final HashMap<FetchRequest, List<ResultCallback>> waiting = new HashMap<>();

    public static PrefetchCache getInstance() {
        if (instance == null) {
            instance = new PrefetchCache();
        }
        return instance;
    }

    /*
     * Hands the result to every callback waiting on the key.
     */
    static void onFetched(PrefetchCache cache, FetchRequest cacheKey, AdResponseWrapper result) {
        // remove clears the key before callbacks run, so a callback asking again starts a new
        // load.
        for (ResultCallback callback : cache.waiting.remove(cacheKey)) {
            callback.accept(result);
        }
    }

    /**
     * Answers from the cache, or queues the callback and starts a load for the key.
     */
    public final void fetch(AdType adType,
								Integer adStyle,
								String country,
								ResultCallback callback) {

    	/*
    	 * Key that identifies where an ad will be used.
    	 */
		FetchRequest cacheKey = new FetchRequest(
				adType, adStyle, country
		);

		CacheEntry cacheElement = this.cache.get(
				cacheKey
		);

		// An entry counts only while its expiry is later than elapsedRealtime; expired entries
		// stay in the cache.
		boolean cacheHit =
				cacheElement != null && cacheElement.expiry > SystemClock.elapsedRealtime();

		if (cacheHit) {
			callback.accept(cacheElement.result);
			return;
		}

		// Read before inserting, so only the first waiter for a key starts AdFetchTask and later callers
		// just join its list.
		boolean containsKey = waiting.containsKey(cacheKey);

		List<ResultCallback> list = waiting.get(cacheKey);
		if (list == null) {
			list = new ArrayList<>();
			waiting.put(cacheKey, list);
		}
		list.add(callback);
		if (!containsKey) {
			new AdFetchTask(
					this,
					cacheKey).execute();
		}
    }

}
