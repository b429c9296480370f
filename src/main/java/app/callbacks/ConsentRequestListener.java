package app.callbacks;

import app.consent.ConsentException;
import app.consent.ConsentFormManager;

/**
 * Receives the answer to ConsentController.requestConsent on the main thread (MainCategory hands
 * its CategoryConsentListener in for both).
 */
public interface ConsentRequestListener {

    /** The consent information is stored; a form, if the server sent one, can now be shown. */
    void onConsentInfoUpdateSuccess(ConsentFormManager formManager);

    void onConsentInfoUpdateFailure(ConsentException error);
}
