package app.consent;

import app.storage.Store;

/**
 * Holds the executor, store and consent information the parser uses. The static accessors read
 * them from the given holder, which must be non-null.
 */
final class ServiceHolder {

    private final ExecutorWrapper executor;
    private final Store store;
    private final ConsentInfoStore consentInfo;

    ServiceHolder(final ExecutorWrapper executor, final Store store, final ConsentInfoStore consentInfo) {
        this.executor = executor;
        this.store = store;
        this.consentInfo = consentInfo;
    }

    static ExecutorWrapper getExecutor(final ServiceHolder holder) { return holder.executor; }

    static Store getStore(final ServiceHolder holder) { return holder.store; }

    static ConsentInfoStore getConsentInfo(final ServiceHolder holder) { return holder.consentInfo; }
}
