package app.consent;

import android.app.Application;
import android.os.Handler;

import app.storage.Provider;
import app.storage.Store;
import app.util.Checks;

import java.util.concurrent.Executor;

/**
 * Assembles a new ConsentForm on every get call, mixing injected providers with static
 * ThreadHolder values.
 */
public final class ConsentFormProvider implements Provider {

    private final Provider applicationProvider;
    private final Provider settingsProvider;
    private final Provider executorProvider;
    private final Provider storeProvider;
    private final Provider formDialogProvider;
    private final Provider consentInfoProvider;

    public ConsentFormProvider(final InstanceProvider applicationProvider, final Provider settingsProvider, final Provider executorProvider, final StoreProvider storeProvider, final ConsentFormDialogProvider formDialogProvider, final Provider consentInfoProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.formDialogProvider = formDialogProvider;
        this.consentInfoProvider = consentInfoProvider;
    }

    @Override
    public final ConsentForm get() {

        Application application = (Application) applicationProvider.get();
        SettingsStore settings = (SettingsStore) settingsProvider.get();
        // The main handler and executor are read from static ThreadHolder fields rather than
        // providers, so they must be set before get runs. Each is passed through checkNotNull
        // first.
        Handler handler = ThreadHolder.mainHandler;
        Checks.checkNotNull(handler);
        Executor executor = ThreadHolder.executor;
        Checks.checkNotNull(executor);
        ExecutorWrapper operations = (ExecutorWrapper) executorProvider.get();
        // storeProvider is cast back to the StoreProvider given to the constructor for its typed get.
        Store store = ((StoreProvider) storeProvider).get();
        ConsentFormDialog formDialog = (ConsentFormDialog) formDialogProvider.get();
        ConsentInfoStore consentInfo = (ConsentInfoStore) consentInfoProvider.get();

        return new ConsentForm(
                application,
                settings,
                handler,
                executor,
                operations,
                store,
                formDialog,
                consentInfo
        );
    }
}
