/*
 * Serves two roles depending on what the constructor received. get builds a ConsentFormManager
 * around the Provider held in context and the main-thread executor. requestConsent builds AppInfo
 * from the Application held in context and returns the ServerResponse of a ConsentRequestTask. The
 * static accessors let that task reach the stored Application and ConsentInfoStore.
 */
package app.consent;

import android.app.Activity;
import android.app.Application;

import app.request.AppInfo;
import app.request.AppInfoBuilder;
import app.request.RequestParameters;
import app.storage.Provider;
import app.util.Checks;

import java.util.Objects;
import java.util.concurrent.Executor;

/** Creates ConsentFormManager instances and runs consent requests. */
public final class ConsentFormFactory implements Provider {

    /**
     * The form-builder Provider in the instance that provides the ConsentFormManager (get), the
     * Application in the instance that runs requests (requestConsent).
     */
    private final Object context;
    /**
     * Read back as a ConsentInfoStore through getConsentInfo.
     */
    private final Object consentInfo;

    public ConsentFormFactory(Object context, Object consentInfo) {
        this.context = context;
        this.consentInfo = consentInfo;
    }

    @Override
    public final Object get() {
        Executor androidUiExecutor = MainThread.EXECUTOR;
        Checks.checkNotNull(androidUiExecutor);

        return new ConsentFormManager((Provider) context, androidUiExecutor);
    }

    final ServerResponse requestConsent(
            Activity activity, RequestParameters params) throws ConsentException {
        // Checked before any AppInfo is built, so null params fail without touching context.
        Objects.requireNonNull(params);

        AppInfo appInfo = new AppInfoBuilder((Application) context).build();
        // Passes this so the task can reach the Application and ConsentInfoStore through the
        // static accessors below.
        return ConsentRequestTask.run(new ConsentRequestTask(this, activity, appInfo, params));
    }

    static ConsentInfoStore getConsentInfo(ConsentFormFactory instance) {
        return (ConsentInfoStore) instance.consentInfo;
    }

    static Application getApplication(ConsentFormFactory instance) {
        return (Application) instance.context;
    }
}
