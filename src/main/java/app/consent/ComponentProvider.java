package app.consent;

import android.app.Application;

/**
 * Creates a new ConsentStore on each call from injected application, settings, config and
 * resources.
 */
public final class ComponentProvider implements Provider {

    private final ProviderRef applicationProvider;
    private final ProviderRef consentSessionProvider;
    private final ProviderRef settingsProvider;
    private final ProviderRef configProvider;
    private final ProviderRef resourcesProvider;
    private final ProviderRef handlerProvider;

    public ComponentProvider(final ProviderFactory applicationProvider, final ValueProvider consentSessionProvider, final ValueProvider settingsProvider, final ValueProvider configProvider, final ProviderFactory requestProvider, final ConsentHandlerProvider handlerProvider) {

        this.applicationProvider = applicationProvider;
        this.consentSessionProvider = consentSessionProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        // The request provider is stored as resourcesProvider, and its value must be a
        // ConsentFormResources for the cast in create.
        this.resourcesProvider = requestProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object create() {

        Application application0 = (Application) applicationProvider.get();
        ConsentSession session = (ConsentSession) consentSessionProvider.get();
        SettingsStore settingsStore0 = (SettingsStore) settingsProvider.get();
        Config config0 = (Config) configProvider.get();
        ConsentStore consentStore = new ConsentStore(
                application0,
                settingsStore0,
                config0,
                (ConsentFormResources) resourcesProvider.get(),
                handlerProvider );
        return consentStore;
    }
}
