/*
 * Places the example banner layout in a started activity, with the SDK and the offer wall setting
 * pointed at a local ad server, and follows what the banner shows. When the server holds offers,
 * the banner shows an app ad whose click passes through the redirect screen to the store link and
 * is logged in an uploaded event. With no offers it shows a design banner whose button opens the
 * offer wall with the banner as source. Setup clears stored state and grants the internet
 * permission, and teardown settles pending SDK work before stopping the server.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainBanner;
import com.dalmefen.staticwall.poland.wallpaper.R;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adserver.AdServer;
import app.promo.PromoHelper;
import app.proto.AdSource;

/** The banner placed as the README's example layout places it. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private Application app;
    private AdServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        InterstitialTest.fresh(app);
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        server = AdServer.start();
        Sdk.useServers(server);
        Sdk.setting("owserver", server.address());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromoHelper.init(activity);
    }

    @After
    public void stop() throws InterruptedException {
        Sdk.settle();
        server.stop();
    }

    /** Places the example layout (with no answer an earlier test left in the process-wide cache). */
    private AppBrainBanner place() throws InterruptedException {
        // PrefetchCache is shared across the process; clearing it makes the banner fetch again,
        // which is why exactly one "ba" call is expected.
        PrefetchCache.getInstance().cache.clear();
        activity.setContentView(R.layout.appbrain_banner_example);
        // The banner is the first child of the activity's content frame.
        AppBrainBanner banner = (AppBrainBanner) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The banner fills itself after placement, so the test polls until it has a child.
        Sdk.until(() -> banner.getChildCount() > 0);
        return banner;
    }

    /**
     * Depth-first search for a TextView whose text equals the given string, returning the first
     * match or null.
     */
    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsAHeldAppWhoseClickReachesItsStorePageThroughTheRedirectScreenAndIsLogged() throws Exception {
        server.putOffer("com.example.one", "One", "The first app");
        server.putOffer("com.example.two", "Two", "The second app");
        AppBrainBanner banner = place();
        assertEquals(1, server.calls("ba").size());
        // The example asks for the app's image design (appDesign 3): the image the stand-in serves.
        ImageView ad = (ImageView) banner.getChildAt(0);
        Sdk.until(() -> ad.getDrawable() != null);
        ad.performClick();
        Sdk.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActivityController<AppBrainActivity> screen =
                Robolectric.buildActivity(AppBrainActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertEquals("redirect", screen.get().getArguments().getString("screen"));
        String link = shadowOf(OfferWallTest.page(screen)).getLastLoadedUrl();
        // The loaded link must point at the server's click path for one of the two offers, with
        // the bd and aid values written in the pattern.
        assertTrue(link, link.matches(server.address() + "/click\\?ad=com\\.example\\.(one|two)&bd=7096&aid=7"));
        // Pulls the package name out of the ad= parameter so the store link and the logged event
        // can be matched against it.
        String app = link.replaceAll(".*ad=([^&]*)&.*", "$1");
        assertEquals("market://details?id=" + app, OfferWallTest.store(screen));
        // The event is only uploaded on sync; after it, some "ev" call body must contain the
        // clicked package name.
        UploadTest.sync();
        assertTrue(server.calls("ev").stream()
                .anyMatch(call -> new String(call.message, StandardCharsets.UTF_8).contains(app)));
    }

    @Test
    public void withNoAppHeldShowsTheDesignBannerWhoseButtonOpensTheOfferWall() throws Exception {
        AppBrainBanner banner = place();
        // The example's title 1 and button 2.
        assertNotNull(text(banner, "Top apps"));
        text(banner, "Play").performClick();
        Sdk.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent offerWall = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), offerWall.getComponent().getClassName());
        assertEquals("offerwall", offerWall.getStringExtra("screen"));
        assertEquals(3 + 128 + 2 * 1024, offerWall.getIntExtra("bt", -1));
        // The offer wall is told the banner was its source.
        assertEquals(AdSource.BANNER.getNumber(), offerWall.getIntExtra("src", -2));
    }
}
