/*
 * Builds a WebView through the factory in a started activity and checks the settings it is given
 * and the JavaScript interface that addJavascriptBridge registers with a close callback.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewFactoryTest {
    @Test
    public void webViewGetsLockedSettingsAndACloseBridge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = WebViewFactory.createWebView(activity);
        assertNotNull(webView);
        AtomicInteger closed = new AtomicInteger();
        WebViewFactory.addJavascriptBridge(activity, webView, closed::incrementAndGet);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertFalse(settings.getAllowFileAccess());
        assertFalse(settings.getAllowContentAccess());
        // The bridge is looked up by the name it was registered under; its close callback is
        // counted only after the main looper is idled, and it must have run exactly once.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("appbrain");
        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed.get());
    }
}
