/*
 * Builds the consent SDK's object graph once per process. get creates the single instance under
 * the class lock from the application context. The constructor shares one ConsentInfoStore among
 * the request factory, the requester, the form manager's wiring and the controller. The provider
 * fields stay readable afterwards, because every form builder pulls application, settings, consent
 * information, executors and stores from them.
 */
package app.consent;

import android.app.Application;
import android.content.Context;

import app.storage.Provider;

/**
 * The consent SDK's root component: builds its object graph once per process and hands out the
 * ConsentController. The providers here are shared by every form the SDK builds.
 */
public final class ComponentFactory {

    /**
     * Held statically, so every later get call returns this same graph, whatever Context it is
     * given.
     */
    static ComponentFactory instance;

    final InstanceProvider application;
    final InstanceProvider session = new InstanceProvider(new ConsentSession());
    final InstanceProvider settings = new InstanceProvider(new SettingsStore());
    final InstanceProvider consentInfo;
    final ExecutorProvider executors = new ExecutorProvider();
    final StoreProvider stores;
    private final ConsentController controller;

    private ComponentFactory(Application app) {
        ConsentInfoStore info = new ConsentInfoStore(app);
        application = new InstanceProvider(app);
        consentInfo = new InstanceProvider(info);
        stores = new StoreProvider(app);
        // The lambda captures this while the constructor is still running. Each call to the
        // provider yields a new ConsentFormBuilder tied to this factory.
        Provider formBuilders = () -> new ConsentFormBuilder(this);
        ConsentFormManager forms =
                (ConsentFormManager) new ConsentFormFactory(formBuilders, null).get();
        ServiceHolderProvider holders = new ServiceHolderProvider(
                new InstanceProvider(executors.get()), stores, consentInfo);
        ConsentRequester requester = new ConsentRequester(new ConsentFormFactory(app, info),
                holders, info, forms, ThreadHolder.executor);
        // The controller gets the same info and forms objects the requester writes to, so status
        // and form resources stored by a request are visible through it.
        controller = new ConsentController(info, requester, forms);
    }

    /**
     * synchronized keeps two concurrent first calls from building two graphs. The context is
     * converted with getApplicationContext and cast to Application.
     */
    public static synchronized ComponentFactory get(Context context) {
        if (instance == null) {
            instance = new ComponentFactory((Application) context.getApplicationContext());
        }
        return instance;
    }

    public final ConsentController getConsentController() {
        return controller;
    }
}
