package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainBanner;
import com.dalmefen.staticwall.poland.wallpaper.R;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import app.promo.PromoHelper;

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

    /** Places the example layout (after any answer an earlier test left in the cache expired). */
    private AppBrainBanner place() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        activity.setContentView(R.layout.appbrain_banner_example);
        AppBrainBanner banner = (AppBrainBanner) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Sdk.until(() -> banner.getChildCount() > 0);
        return banner;
    }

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
    public void showsTheServersAdAndAClickOpensItsLinkAndLogsIt() throws Exception {
        AppBrainBanner banner = place();
        assertEquals(1, server.calls("ba").size());
        // The example asks for the app's image design (appDesign 3).
        ImageView ad = (ImageView) banner.getChildAt(0);
        ad.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        String link = opened.getDataString();
        assertTrue(link, link.matches(server.address() + "/click\\?ad=\\d+&bd=7096&aid=7"));
        String app = "com.example.ad" + link.replaceAll(".*ad=(\\d+)&.*", "$1");
        UploadTest.sync();
        assertTrue(server.calls("ev").stream()
                .anyMatch(call -> new String(call.message, StandardCharsets.UTF_8).contains(app)));
    }

    @Test
    public void withNoAdShowsTheDesignBannerWhoseButtonOpensTheOfferWall() throws Exception {
        server.failWith(204);
        AppBrainBanner banner = place();
        // The example's title 1 and button 2.
        assertNotNull(text(banner, "Top apps"));
        text(banner, "Play").performClick();
        Sdk.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent offerWall = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), offerWall.getComponent().getClassName());
        assertEquals("offerwall", offerWall.getStringExtra("screen"));
        assertEquals(3 + 128 + 2 * 1024, offerWall.getIntExtra("bt", -1));
    }
}
