/*
 * Tests the SDK's start-up and its interstitial through the calls an app makes, against a local ad
 * server set as the SDK's servers and its offer wall host. Setup clears stored prefs and server
 * settings with fresh(), which other test classes reuse, grants the internet permission, starts
 * the server and starts a host activity. The listener adds one string per callback to heard, so
 * tests can check both which events came and their order. Screens are either opened from the
 * intent a show starts, or built directly with the extras a show would give. Teardown settles
 * pending SDK work before stopping the server.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainJobService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adserver.AdServer;
import ads.AdError;
import ads.AdId;
import ads.InterstitialBuilder;
import ads.InterstitialListener;
import app.promo.PromoHelper;
import app.proto.AdSource;
import app.storage.PrefsHolder;

/** The SDK's init and its interstitial, through the calls the app makes. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private Application app;
    private AdServer server;
    private Activity host;
    /**
     * Callback names in arrival order, e.g. "loaded", "presented", "dismissed false"; tests clear
     * it before opening a second screen.
     */
    private final List<String> heard = new ArrayList<>();

    private final InterstitialListener listener = new InterstitialListener() {
        @Override
        public void onAdLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(AdError error) {
            heard.add("failed " + error);
        }

        @Override
        public void onAdPresented() {
            heard.add("presented");
        }

        @Override
        public void onAdClicked() {
            heard.add("clicked");
        }

        @Override
        public void onAdDismissed(boolean clicked) {
            heard.add("dismissed " + clicked);
        }
    };

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        fresh(app);
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        server = AdServer.start();
        Sdk.useServers(server);
        Sdk.setting("owserver", server.address());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() throws InterruptedException {
        Sdk.settle();
        server.stop();
    }

    /** Starts the storage layer with the SDK's stored times and settings cleared. */
    static void fresh(Application app) {
        // Init has to come first, since the two clears go through the holder's prefs.
        PrefsHolder.init(app);
        PrefsHolder.apply(PrefsHolder.getInstance().getPrefs().edit().clear());
        PrefsHolder.apply(PrefsHolder.getInstance().getServerSettings().edit().clear());
    }

    /**
     * Returns the view itself if it has the type, else the first match found depth-first among its
     * children, or null; other test classes use it as well.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean syncJobScheduled() {
        // The sync counts as started once JobScheduler holds a pending job whose service is the
        // SDK's job service.
        return app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .anyMatch(job -> job.getService().getClassName().equals(AppBrainJobService.class.getName()));
    }

    @Test
    public void initRegistersTrackingAndStartsSyncAfterSelfCheck() throws Exception {
        PromoHelper.init(host);
        // The job is scheduled after init's self-check, so the test polls for it before checking
        // the enabled and check flags.
        Sdk.until(this::syncJobScheduled);
        assertTrue(SdkState.getInstance().isEnabled());
        assertTrue(SdkState.getInstance().proGuardOk);
        // The tracking hears the app's activities: the last one to stop leaves its stop time.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        // Pausing and stopping another activity must lead the tracking to write a non-zero time
        // under that prefs key.
        other.pause().stop();
        Sdk.until(() -> PrefsHolder.getInstance().getPrefs().getLong("usrcmbtr_timestamp", 0) != 0);
    }

    @Test
    public void selfCheckFailsWithoutTheManifestsComponents() throws Exception {
        // Without the activity in the package manager, init's check throws.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, AppBrainActivity.class));
        // Both calls sit in the lambda, so the exception is caught whether init itself or the
        // settled work throws it.
        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> {
            SdkState.init(host);
            Sdk.settle();
        });
        assertEquals("No AppBrainActivity defined in the manifest!", missing.getMessage());
    }

    /** The screen the show asked for: AppBrainActivity opened with the extras the dialog was given. */
    private ActivityController<AppBrainActivity> openedScreen() throws InterruptedException {
        // A show starts its screen from the host activity; the test takes that intent and builds
        // the screen from it.
        Sdk.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AppBrainActivity.class, intent).setup();
    }

    @Test
    public void preloadThenShowOpensTheScreenAndTheListenerHearsCreatedAndDismissed() throws Exception {
        SdkState.init(host);
        InterstitialBuilder interstitial = InterstitialBuilder.create();
        interstitial.setListener(listener);
        interstitial.setAdId(AdId.DEFAULT_INTERSTITIAL);
        interstitial.preload(host);
        Sdk.until(() -> heard.contains("loaded"));
        // show returns true only after preload's "loaded" has been heard.
        assertTrue(interstitial.show(host));

        ActivityController<AppBrainActivity> screen = openedScreen();
        // Without a verified store app the interstitial's place goes to the offer wall.
        assertEquals("offerwall", screen.get().getArguments().getString("screen"));
        assertEquals(AdSource.SKIPPED_INTERSTITIAL.getNumber(), screen.get().getArguments().getInt("src"));
        Sdk.until(() -> heard.contains("presented"));

        // Its page comes from the stand-in, through the offer wall host setting.
        WebView page = find(screen.get().getWindow().getDecorView(), WebView.class);
        Sdk.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL is also fetched over HTTP to prove the server answers it with a page calling
        // adApi.close().
        assertTrue(url, url.startsWith(server.address() + "/offerwall/?data="));
        HttpURLConnection fetch = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, fetch.getResponseCode());
        try (InputStream in = fetch.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("adApi.close()"));
        }

        screen.get().finish();
        screen.pause().stop().destroy();
        // Finishing and destroying the screen without a click makes the listener hear "dismissed
        // false".
        Sdk.until(() -> heard.contains("dismissed false"));
        // Exactly three events, in this order, so no click or failure was reported.
        assertEquals(List.of("loaded", "presented", "dismissed false"), heard);
    }

    /** The interstitial screen as a show opens it when the sampling picks it over the offer wall. */
    private ActivityController<AppBrainActivity> interstitialScreen() throws InterruptedException {
        Intent intent = new Intent(host, AppBrainActivity.class);
        intent.putExtra("screen", "interstitial");
        // The listener is registered and passed by id, so the screen's events reach heard.
        intent.putExtra("aid", CallbackRegistry.register(listener));
        intent.putExtra("intlop", new InterstitialOptions(InterstitialBuilder.create().setAdId(AdId.DEFAULT_INTERSTITIAL)));
        intent.putExtra("src", AdSource.DIRECT.getNumber());
        ActivityController<AppBrainActivity> screen = Robolectric.buildActivity(AppBrainActivity.class, intent).setup();
        // The screen counts as shown once the listener hears "presented".
        Sdk.until(() -> heard.contains("presented"));
        return screen;
    }

    @Test
    public void interstitialScreenShowsTheServersPageAndItsBridgeClosesOrReplacesIt() throws Exception {
        SdkState.init(host);
        ActivityController<AppBrainActivity> screen = interstitialScreen();
        WebView page = find(screen.get().getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.address() + "/offerwall/?data="));
        // The page's bridge is registered as "adApi"; its close finishes the screen, and the
        // dismissal is only heard after destroy.
        OfferWallBridge bridge = (OfferWallBridge) shadowOf(page).getJavascriptInterface("adApi");
        bridge.close();
        Sdk.until(() -> screen.get().isFinishing());
        screen.pause().stop().destroy();
        Sdk.until(() -> heard.contains("dismissed false"));

        // The page's "more apps" opens the offer wall in the interstitial's place.
        heard.clear();
        ActivityController<AppBrainActivity> replaced = interstitialScreen();
        page = find(replaced.get().getWindow().getDecorView(), WebView.class);
        ((OfferWallBridge) shadowOf(page).getJavascriptInterface("adApi")).showOfferWall();
        Sdk.until(() -> replaced.get().isFinishing());
        Intent wall = shadowOf(replaced.get()).getNextStartedActivity();
        assertEquals("offerwall", wall.getStringExtra("screen"));
        assertEquals(AdSource.DIRECT.getNumber(), wall.getIntExtra("src", -1));
    }

    @Test
    public void aPageErrorEndsTheScreenUnlessThePageHasLoaded() throws Exception {
        SdkState.init(host);
        ActivityController<AppBrainActivity> loaded = interstitialScreen();
        WebView page = find(loaded.get().getWindow().getDecorView(), WebView.class);
        String url = shadowOf(page).getLastLoadedUrl();
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The screen's own URL is loaded in the WebView, not handed elsewhere.
        assertFalse(client.shouldOverrideUrlLoading(page, url));
        client.onPageFinished(page, url);
        // An error after onPageFinished leaves the screen open.
        client.onReceivedError(page, WebViewClient.ERROR_CONNECT, "", url);
        Sdk.settle();
        assertFalse(loaded.get().isFinishing());

        heard.clear();
        ActivityController<AppBrainActivity> failed = interstitialScreen();
        page = find(failed.get().getWindow().getDecorView(), WebView.class);
        // The same error before the page has finished ends the screen.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_CONNECT, "", url);
        Sdk.until(() -> failed.get().isFinishing());
    }

    @Test
    public void timingPolicyHoldsBackASecondShow() throws Exception {
        SdkState.init(host);
        InterstitialBuilder first = InterstitialBuilder.create();
        // Each show gets its own ad id, so the second is held back by timing and not by sharing an
        // id with the first.
        first.setAdId(AdId.fromString("i31"));
        first.preload(host);
        assertTrue(first.show(host));
        openedScreen();

        InterstitialBuilder second = InterstitialBuilder.create();
        second.setAdId(AdId.fromString("i32"));
        second.preload(host);
        // The second show is refused and, even after settling, starts no screen.
        assertFalse(second.show(host));
        Sdk.settle();
        assertNull(shadowOf(host).peekNextStartedActivity());

        // Without the once-a-day offer gap the same show goes ahead.
        Sdk.setting("offerwall", "0");
        InterstitialBuilder third = InterstitialBuilder.create();
        third.setAdId(AdId.fromString("i33"));
        third.preload(host);
        assertTrue(third.show(host));
        assertNotNull(openedScreen());
    }
}
