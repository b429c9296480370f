/*
 * Creates WebViews while tolerating construction failures. It configures them with JavaScript on
 * and file and content access off, and can register a JavaScript bridge object.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewFactory {
    public static WebView createWebView(Context c) {
        try {
            // An IllegalArgumentException yields null, so callers must handle a null WebView.
            return new WebView(c);
        } catch (IllegalArgumentException e) {
            return null;
        } catch (Resources.NotFoundException e) {
            // Retry with the application context.
            try {
                // After a Resources.NotFoundException, creation is retried with the application
                // context; any failure there also yields null.
                return new WebView(c.getApplicationContext());
            } catch (Throwable e2) {
                return null;
            }
        }
    }

    public static void addJavascriptBridge(Activity activity, WebView webView, Runnable closeTask) {
        // Settings are applied before the interface is added, so the page gets the bridge with
        // JavaScript already on.
        applySecureSettings(webView);
        webView.addJavascriptInterface(new JsBridge(activity, closeTask), "appbrain");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void applySecureSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Blocks file and content URLs, and blocks file-scheme pages from reaching other file or
        // universal origins.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }
}
