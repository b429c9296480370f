/*
 * Holds the shared user-agent and Play Store version-code providers.
 */
package app.storage;

import java.util.concurrent.TimeUnit;

public final class DefaultLoaders {
    /**
     * The starting value is the http.agent system property with a marker suffix. If the property
     * is unset, string concatenation makes it "null (deferred init)".
     */
    private static final FetcherBase userAgent = new DeferredFetcher(System.getProperty("http.agent") + " (deferred init)");
    /**
     * The 4-hour period reaches TimedProvider as 14,400,000 ms.
     */
    private static final Provider playStoreVersionCode = new TimedProvider(TimeUnit.HOURS.toMillis(4), new PlayStoreVersionProvider());

    public static Provider getUserAgent() {
        return userAgent;
    }

    public static Provider getPlayStoreVersionCode() {
        return playStoreVersionCode;
    }
}
