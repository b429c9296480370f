package app.consent;

import app.settings.Settings;

/** Creates ServiceHolder instances. */
public final class ConsentControllerFactory implements Provider {

    private final ObjectProvider formProvider;
    private final ObjectProvider configProvider;
    private final ObjectProvider consentInfoProvider;

    public ConsentControllerFactory(InstanceProvider formProvider, SettingsProvider configProvider,
            InstanceProvider consentInfoProvider) {
        this.formProvider = formProvider;
        this.configProvider = configProvider;
        this.consentInfoProvider = consentInfoProvider;
    }

    @Override
    public final ServiceHolder get() {
        // formProvider must yield a ParametersStore, or the cast throws. Every get() builds a new
        // ServiceHolder from fresh provider values.
        ParametersStore ConsentRequestParametersProvider = (ParametersStore) formProvider.get();
        Settings o = ((SettingsProvider) configProvider).get();
        ConsentInfoStore ConsentInfoInstance = (ConsentInfoStore) consentInfoProvider.get();
        return new ServiceHolder(ConsentRequestParametersProvider, o, ConsentInfoInstance);
    }
}
