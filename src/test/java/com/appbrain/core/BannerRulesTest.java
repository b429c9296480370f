/*
 * Checks banner rules that need no server: reading banner XML attributes into a config, picking
 * which ad of a response to show, choosing the view a banner factory makes for a size, and the
 * design banner's tooltip. answer wraps an ad response with one ad per package name, in order, and
 * config builds a real attribute set from an XML string. The tests then pass these into the
 * parsing, picking and view code.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.util.Xml;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import java.io.StringReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import app.proto.AdResponse;
import app.proto.AdResponseBuilder;
import app.storage.PrefsHolder;

/** The rules the banner rests on: its attributes, which ad it picks and which view a size gets. */
@RunWith(RobolectricTestRunner.class)
public class BannerRulesTest {
    private static AdResponseWrapper answer(String... packages) {
        AdResponseBuilder ads = AdResponse.newBuilder();
        for (String pkg : packages) {
            // Each ad's image path and click URL carry its package name.
            ads.addAd(pkg, 1, "App", "An app", "/img/" + pkg + ".png", "http://ads.test/click?p=" + pkg);
        }
        return new AdResponseWrapper(new PrefetchCache(), ads.build());
    }

    /** A config read from the banner attributes given, as "colors=\"20\"". */
    private static BannerConfig config(String attributes) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        // The regex prefixes every attribute name with "a:", the prefix bound to the banner
        // schema, so colors="20" becomes a:colors="20" and is read as a banner attribute.
        parser.setInput(new StringReader("<b xmlns:a=\"" + BannerConfig.APPBRAIN_SCHEMA + "\" "
                + attributes.replaceAll("(\\w+)=", "a:$1=") + " />"));
        // Moves the parser onto the start tag, so asAttributeSet reads that element's attributes.
        parser.next();
        BannerConfigBuilder builder = new BannerConfigBuilder();
        builder.readAttributes(Xml.asAttributeSet(parser), false);
        return builder.build();
    }

    @Test
    public void xmlAttributesOutOfRangeGiveTheFirstStyleAndAnInterstitialIdNone() throws Exception {
        // colors 20 falls back to style 0, title 2 is kept, appDesign is unset and reads -1, and
        // adid "i3" gives a null ad id.
        BannerConfig config = config("colors=\"20\" title=\"2\" adid=\"i3\"");
        assertEquals(0, config.getColorsStyle());
        assertEquals(2, config.getTitleStyle());
        assertEquals(-1, config.getAppDesign());
        assertNull(config.getAdId());
    }

    @Test
    public void pickSkipsInstalledAppsAndTheLastPick() {
        PrefsHolder.init(RuntimeEnvironment.getApplication());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Marks the first ad's package as installed, so picking must skip index 0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        AdResponseWrapper response = answer("com.example.installed", "com.example.b", "com.example.c");
        int pick = response.pickAdIndex();
        for (int i = 0; i < 6; i++) {
            assertTrue(pick == 1 || pick == 2);
            int next = response.pickAdIndex();
            // With index 0 excluded and the last pick skipped, picks alternate between 1 and 2: 3
            // - 1 = 2 and 3 - 2 = 1.
            assertEquals(3 - pick, next);
            pick = next;
        }
        // When every ad is installed there is nothing to pick and the result is -1.
        assertEquals(-1, answer("com.example.installed").pickAdIndex());
    }

    @Test
    public void sizeDecidesTheView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdViewFactory[] banner = new AdViewFactory[1];
        // load passes its factory to the callback; the one-slot array lets the lambda store it for
        // the test.
        SingleAppBanner.load(factory -> banner[0] = (AdViewFactory) factory, activity,
                config("appDesign=\"3\""), answer("com.example.b"));
        // Wide: the chosen design (the ad's image); narrow: the card; a zero size: nothing.
        assertTrue(banner[0].createView(320, 50).view instanceof ImageView);
        assertTrue(banner[0].createView(100, 100).view instanceof LinearLayout);
        assertNull(banner[0].createView(0, 50));
    }

    @Test
    public void aTapBesideTheDesignBannersButtonShowsTheTooltipForAWhile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup banner = (ViewGroup) DesignBanner.create(activity, config("design=\"0\" button=\"2\""))
                .createView(320, 50).view;
        activity.setContentView(banner);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first child adds a second child, the tooltip, reading "Sponsored".
        banner.getChildAt(0).performClick();
        assertEquals(2, banner.getChildCount());
        TextView tooltip = (TextView) banner.getChildAt(1);
        assertEquals("Sponsored", tooltip.getText().toString());
        // After three seconds the tooltip is gone, and the view the test kept reads "Play".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getChildCount());
        assertEquals("Play", tooltip.getText().toString());
    }
}
