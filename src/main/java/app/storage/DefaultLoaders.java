package app.storage;

import java.util.concurrent.TimeUnit;

public final class DefaultLoaders {
    /**
     * If the http.agent property is unset, this string starts with "null".
     */
    private static final FetcherBase deferred = new DeferredFetcher(System.getProperty("http.agent") + " (deferred init)");
    /**
     * Caches the provider's value for 4 hours, or 14,400,000 ms.
     */
    private static final ValueProvider cached = new TimedProvider(TimeUnit.HOURS.toMillis(4), new InstallerPackageProvider());

    public static ValueProvider getDeferred() {
        return deferred;
    }

    public static ValueProvider getCached() {
        return cached;
    }
}
