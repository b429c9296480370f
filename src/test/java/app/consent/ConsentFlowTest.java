/*
 * Drives the consent flow under Robolectric: each test sends a request through ConsentController.
 * The request reports to a listener that records either success or the failure's FormError. Some
 * tests then show the form dialog and answer it through its JavaScript bridge. The fields carry
 * state between these steps, and the TCF values are read back from the app's default
 * SharedPreferences.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.callbacks.ConsentRequestListener;
import app.form.FormError;
import app.request.ParametersBuilder;
import consent.ConsentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

/** The consent flows, driven through ConsentController as MainCategory drives it. */
@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {

    /**
     * Saved so that tearDown can undo the Polish locale some tests set.
     */
    private final Locale locale = Locale.getDefault();
    private Activity activity;
    private ConsentController controller;
    private SharedPreferences tcf;
    /**
     * Holds "success" or a FormError for each answer, in arrival order; request() clears it first.
     */
    private final List<Object> answers = new ArrayList<>();
    private ConsentFormManager forms;
    private ConsentFormDialog form;
    private FormError formError;
    private boolean dismissed;

    /** Plays CategoryConsentListener's part: records the answer. */
    private final ConsentRequestListener listener = new ConsentRequestListener() {
        @Override
        public void onConsentInfoUpdateSuccess(ConsentFormManager formManager) {
            forms = formManager;
            answers.add("success");
        }

        @Override
        public void onConsentInfoUpdateFailure(ConsentException error) {
            answers.add(error.toFormError());
        }
    };

    @Before
    public void setUp() {
        // Running executor tasks on the calling thread lets request() finish once the main looper
        // is idled.
        ThreadHolder.executor = Runnable::run;
        // Clearing the cached factory gives each test a new ConsentController instead of the
        // previous test's.
        ComponentFactory.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = ComponentFactory.get(activity).getConsentController();
        tcf = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        // Re-adds the package so that a test which cleared ConsentServer.publishedApps doesn't
        // make later requests fail.
        ConsentServer.publishedApps.add(activity.getPackageName());
    }

    private void request() {
        answers.clear();
        ParametersBuilder builder = new ParametersBuilder();
        builder.b();
        controller.requestConsent(activity, builder.build(), listener, listener);
        // Idles the main looper so that callbacks queued there reach the listener before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What CategoryConsentListener does on success. */
    private void showForm() {
        // The first callback receives the dialog when a form is offered. The second receives a
        // FormError; code 3 is expected when no form applies.
        forms.showForm(store -> {
            form = store;
            store.show(activity, error -> dismissed = true);
        }, error -> formError = error);
    }

    /**
     * True only when vendor 755 (index 754) and purposes 2, 7, 9 and 10 (each at index n-1) are
     * all '1'. A vendor string shorter than 755 characters fails the check.
     */
    private boolean adConsent() {
        String vendors = tcf.getString("IABTCF_VendorConsents", "");
        String purposes = tcf.getString("IABTCF_PurposeConsents", "");
        return vendors.length() >= 755 && vendors.charAt(754) == '1'
                && IntStream.of(2, 7, 9, 10).allMatch(n -> purposes.charAt(n - 1) == '1');
    }

    @Test
    public void notRequiredClearsTheKeysAndHasNoForm() {
        // Stale TCF keys from an earlier answer; status 1 (not required) is expected to remove
        // them.
        tcf.edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_VendorConsents", "1").commit();
        request();
        assertEquals(List.of("success"), answers);
        assertEquals(1, controller.getConsentStatus());
        assertFalse(tcf.contains("IABTCF_gdprApplies"));
        assertFalse(tcf.contains("IABTCF_VendorConsents"));
        showForm();
        assertNull(form);
        assertEquals(3, formError.code);
    }

    /** Shows the form and answers through its handler as the page's button does. */
    private void decide(String bit) {
        // With a Polish locale, the server is expected to require consent (status 2).
        // notRequiredClearsTheKeysAndHasNoForm leaves the locale unchanged and expects status 1.
        Locale.setDefault(new Locale("pl", "PL"));
        request();
        assertEquals(List.of("success"), answers);
        assertEquals(2, controller.getConsentStatus());
        showForm();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(form.webView).getLastLoadDataWithBaseURL().data
                .contains("consent.postMessage"));
        ConsentHandler page =
                (ConsentHandler) shadowOf(form.webView).getJavascriptInterface("consent");
        // Ten purpose bits and 755 vendor bits, all equal, so one call sets every position
        // adConsent checks.
        String purposes = bit.repeat(10);
        String vendors = bit.repeat(755);
        // A write message stores each value under its TCF key, as the page would after a choice.
        page.postMessage("{\"action\":\"write\",\"values\":{\"IABTCF_gdprApplies\":1,"
                + "\"IABTCF_PurposeConsents\":\"" + purposes + "\","
                + "\"IABTCF_PurposeLegitimateInterests\":\"" + purposes + "\","
                + "\"IABTCF_VendorConsents\":\"" + vendors
                + "\",\"IABTCF_VendorLegitimateInterests\":\"" + vendors + "\"}}");
        // Dismiss closes the dialog; the idle then lets the dismissal run and the callback set
        // dismissed.
        page.postMessage("{\"action\":\"dismiss\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed);
        assertFalse(dialog.isShowing());
        assertEquals(1, tcf.getInt("IABTCF_gdprApplies", 0));
        assertEquals(3, controller.getConsentStatus());
    }

    @Test
    public void requiredThenAcceptedPassesVendor755AndPurposes() {
        decide("1");
        assertTrue(adConsent());
    }

    @Test
    public void requiredThenRejected() {
        decide("0");
        assertFalse(adConsent());
    }

    @Test
    public void obtainedHasNoFormAndResetAsksAgain() {
        Locale.setDefault(new Locale("pl", "PL"));
        // With status 3 already stored, the request keeps it and no form is offered (error code
        // 3).
        new ConsentInfoStore(activity).setConsentStatus(3);
        request();
        assertEquals(3, controller.getConsentStatus());
        showForm();
        assertEquals(3, formError.code);
        // reset returns the status to 1, so the next request asks again and gets 2.
        controller.reset();
        assertEquals(1, controller.getConsentStatus());
        request();
        assertEquals(2, controller.getConsentStatus());
    }

    @Test
    public void serverErrorReachesTheFailureListener() {
        // With the package unpublished on ConsentServer, the failure listener is expected to get
        // code 3.
        ConsentServer.publishedApps.clear();
        request();
        assertEquals(3, ((FormError) answers.get(0)).code);
    }

    @Test
    public void noNetworkReachesTheFailureListener() {
        // No active network gives code 2, which is distinct from the server's code 3.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        request();
        assertEquals(2, ((FormError) answers.get(0)).code);
    }
}
