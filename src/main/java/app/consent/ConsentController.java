/*
 * Tracks whether consent has been requested and reports the consent status and whether ads may be
 * requested. The request itself goes to a ConsentRequester, and status comes from a
 * ConsentInfoStore. A ready flag, guarded by lock, is set by requestConsent and cleared by reset;
 * until it is set, the store's status is never read.
 */
package app.consent;

import android.app.Activity;

import app.callbacks.ConsentRequestListener;
import app.request.RequestParameters;

/**
 * Class for requesting and checking consent.
 */
public final class ConsentController {

    private final ConsentRequester consentRequester;
    private final ConsentInfoStore consentInformation;
    private final ConsentFormManager formManager;

    /**
     * Guards only the ready flag; the store and requester calls run outside it.
     */
    private final Object lock = new Object();

    private boolean ready = false;

    public final boolean canRequestAds() {
        boolean isReady;
        synchronized (lock) {
            isReady = ready;
        }
        // Before requestConsent the status is taken as 0, so the result is false; once the store
        // reports 3, the result is true.
        int consentStatus = isReady ? consentInformation.getConsentStatus() : 0;
        return consentStatus == 1 || consentStatus == 3;
    }

    public final int getConsentStatus() {
        synchronized (lock) {
            if (!ready) {
                // Returned before any requestConsent or after reset, without reading the store.
                return 1;
            }
        }
        return consentInformation.getConsentStatus();
    }

    public final void requestConsent(Activity activity, RequestParameters params,
            ConsentRequestListener success, ConsentRequestListener failure) {
        synchronized (lock) {
            // Set before the request is issued, so from here on status queries read the store even
            // if the request has not completed.
            ready = true;
        }
        consentRequester.request(activity, params, success, failure);
    }

    /** Resets this controller. */
    public final void reset() {
        // With resources cleared, a later showForm on this manager reports an error and loadForm
        // only logs.
        formManager.setResources(null);
        consentInformation.reset();
        synchronized (lock) {
            ready = false;
        }
    }

    public ConsentController(ConsentInfoStore consentInformation,
            ConsentRequester consentRequester,
            ConsentFormManager formManager) {
        this.consentInformation = consentInformation;
        this.consentRequester = consentRequester;
        this.formManager = formManager;
    }

}
