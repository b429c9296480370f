package app.consent;

import app.storage.Provider;
import app.storage.Store;

/** Creates ServiceHolder instances. */
public final class ServiceHolderProvider implements Provider {

    private final Provider executorProvider;
    private final Provider storeProvider;
    private final Provider consentInfoProvider;

    public ServiceHolderProvider(InstanceProvider executorProvider, StoreProvider storeProvider,
            InstanceProvider consentInfoProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.consentInfoProvider = consentInfoProvider;
    }

    @Override
    public final ServiceHolder get() {
        // executorProvider must yield an ExecutorWrapper, or the cast throws. Every get() builds a
        // new ServiceHolder from fresh provider values.
        ExecutorWrapper executor = (ExecutorWrapper) executorProvider.get();
        Store store = ((StoreProvider) storeProvider).get();
        ConsentInfoStore consentInfo = (ConsentInfoStore) consentInfoProvider.get();
        return new ServiceHolder(executor, store, consentInfo);
    }
}
