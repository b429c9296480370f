package app.consent;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import app.form.FormLoadListener;
import app.forms.FormErrorListener;
import app.storage.Store;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Executor;

/**
 * A form being loaded and shown: it puts the page into its ConsentFormDialog and carries out what
 * the page asks (write keys, then dismiss once the user has chosen).
 */
final class ConsentForm {

    /** Set when the form is loaded ahead of use (ConsentFormManager.loadForm). */
    boolean preload;

    private final Handler handler;
    private final Executor executor;
    private final ExecutorWrapper operations;
    private final Store store;
    private final ConsentFormDialog formDialog;
    private final ConsentInfoStore consentInfo;

    ConsentForm(Application application, SettingsStore settings, Handler handler, Executor executor,
            ExecutorWrapper operations, Store store, ConsentFormDialog formDialog,
            ConsentInfoStore consentInfo) {
        this.handler = handler;
        this.executor = executor;
        this.operations = operations;
        this.store = store;
        this.formDialog = formDialog;
        this.consentInfo = consentInfo;
        formDialog.handler.service.form = this;
    }

    /** The page is self-contained, so it is ready once the WebView has it. */
    final void load(FormLoadListener listener, FormErrorListener errorListener) {
        formDialog.load();
        listener.onFormLoaded(formDialog);
    }

    final void handle(String message) {
        try {
            JSONObject json = new JSONObject(message);
            switch (json.getString("action")) {
                case "write":
                    String values = json.getJSONObject("values").toString();
                    operations.runOperation("write", values, store);
                    break;
                case "dismiss":
                    // The user has chosen. The dismissal waits behind the writes on the executor,
                    // so the listener reads the keys written.
                    consentInfo.setConsentStatus(3);
                    executor.execute(() -> handler.post(formDialog::dismiss));
                    break;
            }
        } catch (JSONException e) {
            Log.w("UserMessagingPlatform", "Invalid form message: " + message);
        }
    }
}
