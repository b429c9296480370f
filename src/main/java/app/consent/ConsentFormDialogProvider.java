/*
 * Supplies a freshly built ConsentFormDialog on every get. The application, settings, consent
 * information and resources are read from the providers at call time rather than at construction.
 */
package app.consent;

import android.app.Application;

import app.storage.Provider;

/**
 * Creates a new ConsentFormDialog on each call from injected application, settings, consent
 * information and resources.
 */
public final class ConsentFormDialogProvider implements Provider {

    private final Provider applicationProvider;
    private final Provider consentSessionProvider;
    private final Provider settingsProvider;
    private final Provider consentInfoProvider;
    private final Provider resourcesProvider;
    /**
     * Stored unresolved and handed to the dialog as a Provider, so each dialog calls get on it
     * itself to obtain its ConsentHandler.
     */
    private final Provider handlerProvider;

    /**
     * The parameter types require InstanceProvider for application and resources and
     * ConsentHandlerProvider for handlers, while the fields keep them as plain Providers.
     */
    public ConsentFormDialogProvider(final InstanceProvider applicationProvider, final Provider consentSessionProvider, final Provider settingsProvider, final Provider consentInfoProvider, final InstanceProvider resourcesProvider, final ConsentHandlerProvider handlerProvider) {

        this.applicationProvider = applicationProvider;
        this.consentSessionProvider = consentSessionProvider;
        this.settingsProvider = settingsProvider;
        this.consentInfoProvider = consentInfoProvider;
        this.resourcesProvider = resourcesProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {

        // Each cast fixes what its provider must return. A provider yielding another type makes
        // get throw ClassCastException before any dialog is built.
        Application application = (Application) applicationProvider.get();
        SettingsStore settings = (SettingsStore) settingsProvider.get();
        ConsentInfoStore consentInfo = (ConsentInfoStore) consentInfoProvider.get();
        return new ConsentFormDialog(
                application,
                settings,
                consentInfo,
                (ConsentFormResources) resourcesProvider.get(),
                handlerProvider );
    }
}
