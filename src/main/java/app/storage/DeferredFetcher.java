/*
 * Gets the user agent by waiting 5000 ms through Scheduler, then running the lookup on the
 * background pool, from which CallbackRunnable hands it on.
 */
package app.storage;

final class DeferredFetcher extends FetcherBase {
    DeferredFetcher(String initial) {
        super(initial);
    }

    @Override
    protected final void load(ResultCallback callback) {
        Scheduler.postDelayed(new ForwardingRunnable(new CallbackRunnable(callback)), 5000L);
    }
}
