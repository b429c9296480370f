/*
 * Shows the form page in a WebView inside a dialog and reports when it closes. load must run for
 * the page to have content. show must come before dismiss, because dismiss uses the dialog and the
 * listener that show stored.
 */
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.webkit.WebView;

import app.form.FormDismissListener;
import app.storage.Provider;

/**
 * The consent form on screen: a dialog with a WebView showing the form page, whose messages go to
 * its ConsentHandler (the page's "consent" object).
 */
public final class ConsentFormDialog {

    final WebView webView;
    final ConsentHandler handler;
    private final ConsentFormResources resources;
    private Dialog dialog;
    private FormDismissListener dismissListener;

    ConsentFormDialog(Application application, SettingsStore settings, ConsentInfoStore consentInfo,
            ConsentFormResources resources, Provider handlerProvider) {
        this.resources = resources;
        handler = (ConsentHandler) handlerProvider.get();
        webView = new WebView(application);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches the handler as its global "consent" object, and only the handler's
        // @JavascriptInterface methods are callable from it.
        webView.addJavascriptInterface(handler, "consent");
    }

    final void load() {
        // The body comes from the resources and is loaded as UTF-8 HTML with no base URL or
        // history URL.
        webView.loadDataWithBaseURL(null, resources.getBody(), "text/html", "UTF-8", null);
    }

    public final void show(Activity activity, FormDismissListener listener) {
        dismissListener = listener;
        dialog = new Dialog(activity);
        dialog.setTitle(resources.getTitle());
        // With cancelable set to false, the back key cannot close the dialog; only dismiss does.
        dialog.setCancelable(false);
        dialog.setContentView(webView);
        dialog.show();
    }

    final void dismiss() {
        dialog.dismiss();
        // The listener is told after the dialog closes, with null as its argument.
        dismissListener.onConsentFormDismissed(null);
    }
}
