/*
 * Drives the offer wall end to end under Robolectric against a local AdServer. Each test shows the
 * wall through PromoHelper from a plain host activity, rebuilds the AppBrainActivity that was
 * launched, and inspects its WebView page and the "adApi" OfferWallBridge on that page. Setup
 * points every SDK host, "owserver" included, at that server and gives it two offers, so the page
 * URL, the showable offers and the click links all come from it. The helpers chain: openWall gives
 * the screen, page waits for its first load, redirect follows a non-store click into the redirect
 * screen, and store follows that screen's click to the store link it opens.
 */
package com.appbrain.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AppBrainActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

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
import app.proto.AdRequestMessage;
import app.proto.AdSource;
import app.proto.Item;
import app.proto.ItemBuilder;

/** The offer wall as the app's promo buttons open it, and its page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    private Application app;
    private AdServer server;
    /**
     * The activity PromoHelper is initialised with and shows the wall from; openWall reads the
     * intent it starts.
     */
    private Activity host;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        InterstitialTest.fresh(app);
        // INTERNET is granted before PromoHelper.init runs, so the SDK already holds it when it
        // starts.
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        server = AdServer.start();
        Sdk.useServers(server);
        // Sdk.useServers sets only "adserver", "pserver" and "medserver", so the wall's own host
        // is pointed at the same server separately.
        Sdk.setting("owserver", server.address());
        // Two offers: one test installs com.example.installed, which leaves only com.example.new
        // showable.
        server.putOffer("com.example.installed", "Installed", "An installed app");
        server.putOffer("com.example.new", "New app", "An app to try");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        PromoHelper.init(host);
    }

    @After
    public void stop() throws InterruptedException {
        // Settling first lets queued sends reach the server before it stops.
        Sdk.settle();
        server.stop();
    }

    /** PromoHelper.show, then the screen it opens: the dialog moves to AppBrainActivity. */
    private ActivityController<AppBrainActivity> openWall() throws InterruptedException {
        // show must return true here, and the start of the wall's activity may only appear after
        // the main looper has run, hence the wait.
        assertTrue(PromoHelper.getInstance().show(host));
        Sdk.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the wall is built and set up
        // from the captured intent.
        return Robolectric.buildActivity(AppBrainActivity.class, intent).setup();
    }

    /**
     * Finds the screen's WebView and waits until it has loaded a URL, so callers can read
     * getLastLoadedUrl or its JavaScript interface right away.
     */
    static WebView page(ActivityController<AppBrainActivity> wall) throws InterruptedException {
        WebView page = InterstitialTest.find(wall.get().getWindow().getDecorView(), WebView.class);
        Sdk.until(() -> shadowOf(page).getLastLoadedUrl() != null);
        return page;
    }

    /**
     * Follows the redirect screen's page as its web view would: the stand-in's click link answers
     * with the store page, which the screen opens. The link it opens.
     */
    static String store(ActivityController<AppBrainActivity> screen) throws Exception {
        WebView page = page(screen);
        HttpURLConnection click = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the click answer's Location header is read instead of the
        // store link being fetched.
        click.setInstanceFollowRedirects(false);
        String store = click.getHeaderField("Location");
        // The page's client must claim the store link rather than let the web view load it, and
        // that claim finishes the redirect screen.
        assertTrue(store, shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, store));
        assertTrue(screen.get().isFinishing());
        // The store link arrives as the data of the activity the screen started.
        return shadowOf(screen.get()).getNextStartedActivity().getDataString();
    }

    /**
     * Reads the whole answer at the URL as UTF-8; try-with-resources closes the stream even when
     * reading fails.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void showOpensTheWallWithTheProvidersUrlCarryingTheClientInfo() throws Exception {
        ActivityController<AppBrainActivity> wall = openWall();
        // The intent's extras name the screen and the ad source; "src" carries the DIRECT enum's
        // number, not its name.
        assertEquals("offerwall", wall.get().getArguments().getString("screen"));
        assertEquals(AdSource.DIRECT.getNumber(), wall.get().getArguments().getInt("src"));
        String url = shadowOf(page(wall)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.address() + "/offerwall/?data="));

        // The data parameter is URL-safe Base64 without wrapping or padding over gzip over an
        // AdRequestMessage, and the next steps undo those layers in reverse order.
        String data = Uri.parse(url).getQueryParameter("data");
        byte[] zipped = Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        AdRequestMessage request = AdRequestMessage.parser()
                .parseFrom(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes());
        assertEquals("ow", request.getType());
        // The Item the wall is expected to encode: DIRECT source, the current orientation as its
        // level and "full" as its title.
        ItemBuilder sent = Item.newBuilder();
        sent.setKind(AdSource.DIRECT);
        sent.setLevel(app.getResources().getConfiguration().orientation);
        sent.setTitle("full");
        byte[] info = request.getAdInfo().toByteArray();
        // Field 1 is the client's details, then the wall's own fields.
        assertEquals(10, info[0]);
        assertTrue(new String(info, StandardCharsets.UTF_8).contains(app.getPackageName()));
        // info[1] is read as the one-byte length of field 1, so skipping 2 + info[1] bytes leaves
        // the wall's own fields; with info[1] = 40, for example, the Item bytes start at index 42
        // and must run to the end.
        assertArrayEquals(sent.build().toByteArray(), Arrays.copyOfRange(info, 2 + info[1], info.length));

        // The stand-in's page lists its offers for the bridge.
        String html = fetch(url);
        // Fetching the same URL returns the page HTML, which must hand impression parameters to
        // the bridge and list com.example.new.
        assertTrue(html.contains("adApi.setImpressionParams('"));
        assertTrue(html.contains("pkg:'com.example.new'"));
    }

    @Test
    public void bridgeServesOffersSendsTheImpressionLaunchesAClickAndCloses() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        // With com.example.installed present on the shadow package manager, the bridge drops that
        // offer from the showable list.
        shadowOf(app.getPackageManager()).installPackage(installed);
        ActivityController<AppBrainActivity> wall = openWall();
        WebView page = page(wall);
        // The bridge object is what the page's script reaches as "adApi".
        OfferWallBridge bridge = (OfferWallBridge) shadowOf(page).getJavascriptInterface("adApi");

        // As the page's script does: its impression data in, the showable offers out.
        Matcher imp = Pattern.compile("setImpressionParams\\('([^']*)'").matcher(fetch(shadowOf(page).getLastLoadedUrl()));
        assertTrue(imp.find());
        bridge.setImpressionParams(imp.group(1));
        // Idling the main looper lets work the bridge posted run before the offers are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the offer not installed is listed, and a second call answers "false", so the list
        // is handed out once.
        assertEquals("[\"com.example.new\"]", bridge.getShowableOffers());
        assertEquals("false", bridge.getShowableOffers());

        // The impression goes out once, when the wall is left.
        wall.pause();
        // Pausing the wall sends a single "ai" call carrying imp:com.example.new.
        Sdk.until(() -> server.calls("ai").size() == 1);
        assertTrue(new String(server.calls("ai").get(0).message, StandardCharsets.UTF_8).contains("imp:com.example.new"));
        // A second resume and pause must not send it again; settle gives any extra send time to
        // arrive before the count is checked.
        wall.resume().pause();
        Sdk.settle();
        assertEquals(1, server.calls("ai").size());

        wall.resume();
        bridge.appClicked("market://details?id=com.example.new", "com.example.new", "New app", "", 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(wall.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, launch.getAction());
        assertEquals("market://details?id=com.example.new", launch.getDataString());
        UploadTest.sync();
        assertTrue(server.calls("ev").stream().anyMatch(
                call -> new String(call.message, StandardCharsets.UTF_8).contains("com.example.new")));

        // Clicking out leaves the wall open; close finishes it, once the looper has run.
        assertFalse(wall.get().isFinishing());
        bridge.close();
        Sdk.until(() -> wall.get().isFinishing());
    }

    @Test
    public void backGoesBackInThePageFirstAndIsHeldAtTheStart() throws Exception {
        ActivityController<AppBrainActivity> wall = openWall();
        WebView page = page(wall);
        // The page's link to its second page, in the page's history.
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        shadowOf(page).pushEntryToHistory(server.address() + "/offerwall/?more");
        // With an earlier entry in history, back goes back in the page instead of leaving the
        // wall.
        wall.get().onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        // At the page's start, back is held for the first "bbt" milliseconds of a full-screen wall.
        wall.get().onBackPressed();
        assertFalse(wall.get().isFinishing());
        // Four seconds of looper clock are past the hold in this setup, after which back finishes
        // the wall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        wall.get().onBackPressed();
        assertTrue(wall.get().isFinishing());
    }

    /** A click on a link that isn't the store's opens the redirect screen on it. */
    private ActivityController<AppBrainActivity> redirect(ActivityController<AppBrainActivity> wall, String link)
            throws InterruptedException {
        OfferWallBridge bridge = (OfferWallBridge) shadowOf(page(wall)).getJavascriptInterface("adApi");
        bridge.appClicked(link, "com.example.new", "New app", "", 1);
        Sdk.until(() -> shadowOf(wall.get()).peekNextStartedActivity() != null);
        ActivityController<AppBrainActivity> screen =
                Robolectric.buildActivity(AppBrainActivity.class, shadowOf(wall.get()).getNextStartedActivity()).setup();
        // The new screen must be the redirect one, and its WebView must load exactly the clicked
        // link.
        assertEquals("redirect", screen.get().getArguments().getString("screen"));
        assertEquals(link, shadowOf(page(screen)).getLastLoadedUrl());
        return screen;
    }

    @Test
    public void redirectScreenFollowsALinkToTheStoreOrOpensAPageThatStays() throws Exception {
        ActivityController<AppBrainActivity> wall = openWall();
        ActivityController<AppBrainActivity> screen = redirect(wall, server.address() + "/click/new");
        WebView page = page(screen);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "market://details?id=com.example.new"));
        assertEquals("market://details?id=com.example.new", shadowOf(screen.get()).getNextStartedActivity().getDataString());
        assertTrue(screen.get().isFinishing());

        // A page that is neither the store nor goes on is opened as it is once "rred_t" has passed.
        String link = server.address() + "/click/stays";
        ActivityController<AppBrainActivity> stays = redirect(wall, link);
        WebView stayed = page(stays);
        // Page start and finish are fired by hand, as the shadow web view loads nothing on its
        // own.
        shadowOf(stayed).getWebViewClient().onPageStarted(stayed, link, null);
        shadowOf(stayed).getWebViewClient().onPageFinished(stayed, link);
        // After 9 s the screen is still waiting; by 11 s in total the link itself has been opened
        // and the screen finished, so in this setup the limit lies between 9 and 11 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(stays.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(link, shadowOf(stays.get()).getNextStartedActivity().getDataString());
        assertTrue(stays.get().isFinishing());
    }

    @Test
    public void appPopupShowsAFetchedAppWhoseButtonLeadsToItsStorePage() throws Exception {
        // The prefetch cache is process-wide: no answer a banner's test left in it.
        PrefetchCache.getInstance().cache.clear();
        Intent intent = new Intent(host, AppBrainActivity.class);
        intent.putExtra("screen", "app_popup");
        ActivityController<AppBrainActivity> popup = Robolectric.buildActivity(AppBrainActivity.class, intent).setup();
        // The popup fills in only once its app is fetched, so the test waits for its Button to
        // appear.
        Sdk.until(() -> InterstitialTest.find(popup.get().getWindow().getDecorView(), Button.class) != null);
        // The button's parent row holds the app's views: child 0 is read as the name and child 2
        // is clicked.
        LinearLayout app = (LinearLayout) InterstitialTest.find(popup.get().getWindow().getDecorView(), Button.class).getParent();
        // One of the apps the stand-in holds.
        String name = ((TextView) app.getChildAt(0)).getText().toString();
        assertTrue(name, name.equals("Installed") || name.equals("New app"));
        app.getChildAt(2).performClick();
        // The click finishes the popup and starts the redirect screen on the app's click link.
        assertTrue(popup.get().isFinishing());

        // The click link opens in the redirect screen, which the stand-in's answer takes to the app's store page.
        ActivityController<AppBrainActivity> screen =
                Robolectric.buildActivity(AppBrainActivity.class, shadowOf(popup.get()).getNextStartedActivity()).setup();
        // The expected store link follows from which of the two offers the popup showed.
        assertEquals("market://details?id=com.example." + (name.equals("Installed") ? "installed" : "new"), store(screen));
    }
}
