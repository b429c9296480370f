/*
 * Performs one round trip with the consent server. It builds a JSON request from the app's package
 * name, the default locale's country and the stored consent status, posts it through
 * ConsentServer, and parses the reply into a ServerResponse. Failures become a ConsentException
 * carrying a FormError code.
 */
package app.consent;

import android.app.Activity;

import app.request.AppInfo;
import app.request.RequestParameters;
import consent.ConsentServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;

/** One exchange with the consent server. */
final class ConsentRequestTask {

    private final ConsentFormFactory owner;
    private final AppInfo appInfo;

    ConsentRequestTask(ConsentFormFactory owner, Activity activity, AppInfo appInfo,
            RequestParameters params) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    /** Sends the app, the device's country and the stored status; returns the server's answer. */
    static ServerResponse run(ConsentRequestTask task) throws ConsentException {
        try {
            // Read at send time, so the server sees whatever status the last answer or form
            // stored.
            ConsentInfoStore consentInfo = ConsentFormFactory.getConsentInfo(task.owner);
            JSONObject request = new JSONObject()
                    .put("app", task.appInfo.packageName)
                    .put("country", Locale.getDefault().getCountry())
                    .put("status", consentInfo.getConsentStatus());
            String answer = ConsentServer.post(ConsentFormFactory.getApplication(task.owner),
                    request.toString());
            return new ServerResponse(new JSONObject(answer));
        } catch (IOException e) {
            // I/O failures map to code 2 and keep the cause's message.
            throw new ConsentException("Error making request: " + e.getMessage(), 2);
        } catch (JSONException e) {
            // An unparseable answer maps to code 1, as does any JSONException thrown while
            // building the request or inside the ServerResponse constructor.
            throw new ConsentException("Invalid response from server.", 1);
        }
    }
}
