package app.consent;

import app.storage.Provider;
import app.storage.Store;

/** Creates ServiceHolder instances. */
public final class ConsentControllerFactory implements Provider {

    private final Provider formProvider;
    private final Provider configProvider;
    private final Provider consentInfoProvider;

    public ConsentControllerFactory(InstanceProvider formProvider, StoreProvider configProvider,
            InstanceProvider consentInfoProvider) {
        this.formProvider = formProvider;
        this.configProvider = configProvider;
        this.consentInfoProvider = consentInfoProvider;
    }

    @Override
    public final ServiceHolder get() {
        // formProvider must yield an ExecutorWrapper, or the cast throws. Every get() builds a new
        // ServiceHolder from fresh provider values.
        ExecutorWrapper ConsentRequestParametersProvider = (ExecutorWrapper) formProvider.get();
        Store o = ((StoreProvider) configProvider).get();
        ConsentInfoStore ConsentInfoInstance = (ConsentInfoStore) consentInfoProvider.get();
        return new ServiceHolder(ConsentRequestParametersProvider, o, ConsentInfoInstance);
    }
}
