package com.appbrain.a;

import android.os.SystemClock;

import app.proto.AdType;
import app.storage.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class b0_2 {

    private static b0_2 d;

    public static final int e;

    String c;

    /*
     * Cached results with their expiry time.
     */
    final HashMap a = new HashMap();
    /*
     * Waiting callbacks indexed by the keys.
     */
    final HashMap b = new HashMap();

    static {
        e = 0;
    }

    public static b0_2 a() {
        if (d == null) {
            d = new b0_2();
        }
        return d;
    }

    /*
     * Hands the result to every callback waiting on the key.
     */
    static void access$100(b0_2 cache, z_2 cacheKey, y_2 result) {
        // remove clears the key before callbacks run, so a callback asking again starts a new
        // load.
        for (ResultCallback callback : (List<ResultCallback>) cache.b.remove(cacheKey)) {
            callback.accept(result);
        }
    }

    /**
     * Answers from the cache, or queues the callback and starts a load for the key.
     */
    public final void e(AdType adType,
								Integer adStyle,
								String country,
								ResultCallback callback) {

    	/*
    	 * Key that identifies where an ad will be used.
    	 */
		z_2 cacheKey = new z_2(
				adType, adStyle, country
		);

		a0_2 cacheElement = (a0_2) this.a.get(
				cacheKey
		);

		// An entry counts only while its expiry b is later than elapsedRealtime; expired entries
		// stay in a.
		boolean cacheHit =
				cacheElement != null && cacheElement.b > SystemClock.elapsedRealtime();

		if (cacheHit) {
			callback.accept(cacheElement.a);
			return;
		}

		HashMap waiting = this.b;
		// Read before inserting, so only the first waiter for a key starts x_2 and later callers
		// just join its list.
		boolean containsKey = waiting.containsKey(cacheKey);

		List list = (List) waiting.get(cacheKey);
		if (list == null) {
			list = new ArrayList();
			waiting.put(cacheKey, list);
		}
		list.add(callback);
		if (!containsKey) {
			SystemClock.elapsedRealtime();
			new x_2(
					this,
					cacheKey).f(new Void[0]);
		}
    }

}
