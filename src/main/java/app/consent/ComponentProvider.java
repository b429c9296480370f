package app.consent;

import android.app.Application;

import app.storage.Provider;

/**
 * Creates a new ConsentFormDialog on each call from injected application, settings, config and
 * resources.
 */
public final class ComponentProvider implements Provider {

    private final Provider applicationProvider;
    private final Provider consentSessionProvider;
    private final Provider settingsProvider;
    private final Provider configProvider;
    private final Provider resourcesProvider;
    private final Provider handlerProvider;

    public ComponentProvider(final InstanceProvider applicationProvider, final Provider consentSessionProvider, final Provider settingsProvider, final Provider configProvider, final InstanceProvider requestProvider, final ConsentHandlerProvider handlerProvider) {

        this.applicationProvider = applicationProvider;
        this.consentSessionProvider = consentSessionProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        // The request provider is stored as resourcesProvider, and its value must be a
        // ConsentFormResources for the cast in get.
        this.resourcesProvider = requestProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {

        Application application0 = (Application) applicationProvider.get();
        ConsentSession session = (ConsentSession) consentSessionProvider.get();
        SettingsStore settingsStore0 = (SettingsStore) settingsProvider.get();
        ConsentInfoStore config0 = (ConsentInfoStore) configProvider.get();
        ConsentFormDialog formDialog = new ConsentFormDialog(
                application0,
                settingsStore0,
                config0,
                (ConsentFormResources) resourcesProvider.get(),
                handlerProvider );
        return formDialog;
    }
}
