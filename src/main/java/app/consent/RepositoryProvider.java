package app.consent;

import android.app.Application;
import android.os.Handler;

import app.storage.Store;
import app.util.ProvisionChecks;

import java.util.concurrent.Executor;

/**
 * Assembles a new Repository on every create call, mixing injected providers with static
 * ThreadHolder values.
 */
public final class RepositoryProvider implements Provider {

    private final ProviderRef applicationProvider;
    private final ProviderRef settingsProvider;
    private final ProviderRef executorProvider;
    private final ProviderRef storeProvider;
    private final ProviderRef consentStoreProvider;
    private final ProviderRef configProvider;

    public RepositoryProvider(final ProviderFactory applicationProvider, final ValueProvider settingsProvider, final ValueProvider executorProvider, final StoreProvider storeProvider, final ConsentStoreProvider consentStoreProvider, final ValueProvider configProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.consentStoreProvider = consentStoreProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Repository create() {

        Application application0 = (Application) applicationProvider.get();
        SettingsStore settingsStore0 = (SettingsStore) settingsProvider.get();
        // The main handler and executor are read from static ThreadHolder fields rather than
        // providers, so they must be set before create runs. Each is passed through checkNotNull
        // first.
        Handler handler0 = ThreadHolder.mainHandler;
        ProvisionChecks.checkNotNull(handler0);
        Executor executor0 = ThreadHolder.executor;
        ProvisionChecks.checkNotNull(executor0);
        ExecutorWrapper executorWrapper0 = (ExecutorWrapper) executorProvider.get();
        // storeProvider is cast back to the StoreProvider given to the constructor, so create is
        // called instead of get.
        Store store0 = ((StoreProvider) storeProvider).create();
        ConsentStore consentStore0 = (ConsentStore) consentStoreProvider.get();
        Config config0 = (Config) configProvider.get();

        return new Repository(
                application0,
                settingsStore0,
                handler0,
                executor0,
                executorWrapper0,
                store0,
                consentStore0,
                config0
        );
    }
}
