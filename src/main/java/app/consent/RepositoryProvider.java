package app.consent;

import android.app.Application;
import android.os.Handler;

import app.storage.Provider;
import app.storage.Store;
import app.util.ProvisionChecks;

import java.util.concurrent.Executor;

/**
 * Assembles a new ConsentForm on every get call, mixing injected providers with static
 * ThreadHolder values.
 */
public final class RepositoryProvider implements Provider {

    private final Provider applicationProvider;
    private final Provider settingsProvider;
    private final Provider executorProvider;
    private final Provider storeProvider;
    private final Provider formDialogProvider;
    private final Provider configProvider;

    public RepositoryProvider(final InstanceProvider applicationProvider, final Provider settingsProvider, final Provider executorProvider, final StoreProvider storeProvider, final ComponentProvider formDialogProvider, final Provider configProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.formDialogProvider = formDialogProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final ConsentForm get() {

        Application application0 = (Application) applicationProvider.get();
        SettingsStore settingsStore0 = (SettingsStore) settingsProvider.get();
        // The main handler and executor are read from static ThreadHolder fields rather than
        // providers, so they must be set before get runs. Each is passed through checkNotNull
        // first.
        Handler handler0 = ThreadHolder.mainHandler;
        ProvisionChecks.checkNotNull(handler0);
        Executor executor0 = ThreadHolder.executor;
        ProvisionChecks.checkNotNull(executor0);
        ExecutorWrapper executorWrapper0 = (ExecutorWrapper) executorProvider.get();
        // storeProvider is cast back to the StoreProvider given to the constructor for its typed get.
        Store store0 = ((StoreProvider) storeProvider).get();
        ConsentFormDialog formDialog0 = (ConsentFormDialog) formDialogProvider.get();
        ConsentInfoStore config0 = (ConsentInfoStore) configProvider.get();

        return new ConsentForm(
                application0,
                settingsStore0,
                handler0,
                executor0,
                executorWrapper0,
                store0,
                formDialog0,
                config0
        );
    }
}
