package app.consent;

import app.storage.Store;

/**
 * Holds the executor, store and config the parser uses. The static accessors read them from the
 * given holder, which must be non-null.
 */
final class ServiceHolder {

    private final ExecutorWrapper executor;
    private final Store store;
    private final ConsentInfoStore config;

    ServiceHolder(final ExecutorWrapper executor, final Store store, final ConsentInfoStore config) {
        this.executor = executor;
        this.store = store;
        this.config = config;
    }

    static ExecutorWrapper getExecutor(final ServiceHolder holder) { return holder.executor; }

    static Store getStore(final ServiceHolder holder) { return holder.store; }

    static ConsentInfoStore getConfig(final ServiceHolder holder) { return holder.config; }
}
