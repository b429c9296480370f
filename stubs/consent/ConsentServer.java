// Stand-in for the consent SDK's server and the network hop to it (an outside service that
// can't be had here). It answers each request from what the request says and serves a
// self-contained consent form page.
package consent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ConsentServer {

    /** Apps whose publisher has published a consent message on this server. */
    public static final Set<String> publishedApps =
            new HashSet<>(Arrays.asList("com.dalmefen.staticwall.poland.wallpaper"));

    /** Where GDPR applies: the EEA, the UK and Switzerland. */
    private static final List<String> REGULATED = Arrays.asList(("AT BE BG CY CZ DE DK EE ES FI FR"
            + " GR HR HU IE IS IT LI LT LU LV MT NL NO PL PT RO SE SI SK GB CH").split(" "));

    private static final String[] TCF_KEYS = {"IABTCF_gdprApplies", "IABTCF_PurposeConsents",
            "IABTCF_PurposeLegitimateInterests", "IABTCF_VendorConsents",
            "IABTCF_VendorLegitimateInterests"};

    /** Accept and Reject write the TCF keys through the form's handler, then dismiss. */
    static final String FORM = "<!DOCTYPE html><html><head><meta charset='utf-8'>"
            + "<meta name='viewport' content='width=device-width'><style>"
            + "body{font-family:sans-serif;background:#fff;color:#212121;margin:16px}"
            + "button{font-size:18px;padding:12px 24px;margin:8px 8px 0 0;border:0}"
            + "#accept{background:#1565c0;color:#fff}#reject{background:#e0e0e0;color:#212121}"
            + "</style></head><body><h2>Your privacy</h2>"
            + "<p>This app and its advertising partners would like to use your data to show"
            + " personalised ads and measure them. You can change your choice later.</p>"
            + "<button id='accept' onclick='decide(\"1\")'>Accept</button>"
            + "<button id='reject' onclick='decide(\"0\")'>Reject</button><script>"
            + "function decide(b){var p=b.repeat(10),v=b.repeat(755);"
            + "consent.postMessage(JSON.stringify({action:'write',values:{IABTCF_gdprApplies:1,"
            + "IABTCF_PurposeConsents:p,IABTCF_PurposeLegitimateInterests:p,"
            + "IABTCF_VendorConsents:v,IABTCF_VendorLegitimateInterests:v}}));"
            + "consent.postMessage(JSON.stringify({action:'dismiss'}));}"
            + "</script></body></html>";

    private ConsentServer() {
    }

    /**
     * Answers a request: status 8 for an app with no published message, 6 (not required, and the
     * TCF keys cleared) outside the regulated countries, 2 (obtained) when the app says the user
     * already chose, else 5 (required) with the form. Throws like a failed connection offline.
     */
    public static String post(Context context, String body) throws IOException {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new IOException("no network");
        }
        try {
            JSONObject request = new JSONObject(body);
            JSONObject answer = new JSONObject().put("mode", 2);
            if (!publishedApps.contains(request.optString("app"))) {
                answer.put("status", 8).put("message", "no message published for "
                        + request.optString("app"));
            } else if (!REGULATED.contains(request.optString("country"))) {
                JSONArray operations = new JSONArray();
                for (String key : TCF_KEYS) {
                    operations.put(new JSONObject().put("type", 3).put("key", key));
                }
                answer.put("status", 6).put("operations", operations);
            } else if (request.optInt("status") == 3) {
                answer.put("status", 2);
            } else {
                answer.put("status", 5).put("title", "Privacy").put("body", FORM);
            }
            return answer.toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
