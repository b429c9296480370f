/*
 * Runs a consent request on the injected executor. It fetches, parses the answer with a fresh
 * ServiceHolder, stores the status, hands the payload to the form manager, then reports the
 * outcome. The success report is queued once more on the same executor before it is posted to the
 * main thread. The failure report is posted straight to the main thread.
 */
package app.consent;

import android.app.Activity;

import app.callbacks.ConsentRequestListener;
import app.request.RequestParameters;

import java.util.concurrent.Executor;

/**
 * Runs a consent request in the background, stores the answer and the form it brings, and tells
 * the listeners on the main thread.
 */
final class ConsentRequester {

    private final ConsentFormFactory requests;
    private final ServiceHolderProvider holders;
    private final ConsentInfoStore consentInfo;
    private final ConsentFormManager formManager;
    private final Executor executor;

    ConsentRequester(ConsentFormFactory requests, ServiceHolderProvider holders,
            ConsentInfoStore consentInfo, ConsentFormManager formManager, Executor executor) {
        this.requests = requests;
        this.holders = holders;
        this.consentInfo = consentInfo;
        this.formManager = formManager;
        this.executor = executor;
    }

    final void request(Activity activity, RequestParameters params,
            ConsentRequestListener success, ConsentRequestListener failure) {
        // All of the work runs on the executor rather than the caller's thread, so request returns
        // at once.
        executor.execute(() -> {
            try {
                ServerResponse response = requests.requestConsent(activity, params);
                // holders.get builds a new ServiceHolder for every request.
                Result result = new ResponseParser(holders.get(), response).parse();
                // The status is written before success is reported, so the listener reads the new
                // value.
                consentInfo.setConsentStatus(result.status);
                formManager.setResources(result.payload);
                // Queued behind the answer's store operations.
                executor.execute(() -> MainThread.HANDLER.post(
                        () -> success.onConsentInfoUpdateSuccess(formManager)));
            } catch (ConsentException e) {
                // A failure skips the second executor hop and is posted directly.
                MainThread.HANDLER.post(() -> failure.onConsentInfoUpdateFailure(e));
            }
        });
    }
}
