/*
 * Tests mediated interstitials against a local AdServer. Before each test, preferences and server
 * settings are cleared and every server host points at that server. "medin" is set to 1 so
 * MediationRegistry mediates, and the shared config cache is emptied. Tests preload through
 * InterstitialBuilder or MediatedInterstitial, then use until() to wait for listener events or
 * server calls. They decode the recorded "conf" and "stat" messages to check the config request
 * and the stats for each entry. Listener events are kept as strings in heard, so a whole sequence
 * can be compared at once.
 */
package app.interstitial.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AppBrainActivity;
import com.appbrain.core.SdkState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import adserver.AdServer;
import ads.AdError;
import ads.AdId;
import ads.InterstitialBuilder;
import ads.InterstitialListener;
import app.adconfig.MediationConfig;
import app.adconfig.MediationConfigRequest;
import app.config.StatsEvent;
import app.config.StatsRequest;
import app.storage.PrefsHolder;

/** Mediated interstitials: the config from the stand-in, the entries in order, the stand-in network's ad, stats. */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private AdServer server;
    private ActivityController<Activity> hostController;
    private Activity host;
    private final List<String> heard = new ArrayList<>();

    /**
     * Records each callback as a short string: a failure adds its error after "failed ", and a
     * dismissal adds whether the ad was clicked, as in "dismissed true".
     */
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
        Application app = RuntimeEnvironment.getApplication();
        PrefsHolder.init(app);
        // Cleared so that settings and state from an earlier test don't carry over.
        PrefsHolder.apply(PrefsHolder.getInstance().getPrefs().edit().clear());
        PrefsHolder.apply(PrefsHolder.getInstance().getServerSettings().edit().clear());
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        server = AdServer.start();
        for (String key : new String[] {"adserver", "pserver", "medserver", "owserver"}) {
            setting(key, server.address());
        }
        // Sets the value MediationRegistry.shouldMediate compares with 1 for every ad id.
        setting("medin", "1");
        // Emptying the shared cache makes each test fetch its own config.
        MediationConfigCache.getInstance().entries.clear();
        hostController = Robolectric.buildActivity(Activity.class).setup();
        host = hostController.get();
    }

    @After
    public void stop() throws InterruptedException {
        // Drains the main looper for about 200 ms (40 rounds of 5 ms), so pending callbacks and
        // sends finish before the server stops.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        server.stop();
    }

    private static void setting(String key, String value) {
        PrefsHolder.apply(PrefsHolder.getInstance().getServerSettings().edit().putString(key, value));
    }

    /** Runs the main looper, without moving its clock, until the condition holds (10 s at most). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // idle() runs only tasks already due, so delays never elapse here; later() is what moves
        // the clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Failing inside the loop reports a timeout instead of hanging the test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static void later(long millis) {
        // Advances the looper clock by the given time and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<String> events(StatsRequest stats) {
        List<String> events = new ArrayList<>();
        for (StatsEvent event : stats.getEventsList()) {
            // Each event becomes "type entryId error"; an event with no error ends in a space, as
            // in MediationStats.LOADED + " 2 ".
            events.add(event.getType() + " " + event.getEntryId() + " " + event.getError());
        }
        return events;
    }

    @Test
    public void requestReadsTheConfigTriesEachEntryReportsStatsAndEndsInTheSdksOwnAd() throws Exception {
        // Two entries, for networks 7 and 9; the second also carries an alternate unit id.
        server.addNetwork(7, "unit-7", null);
        server.addNetwork(9, "unit-9", "alt-9");
        SdkState.init(host);
        InterstitialBuilder interstitial = InterstitialBuilder.create();
        interstitial.setListener(listener);
        interstitial.setAdId(AdId.fromString("i7"));
        interstitial.preload(host);
        // Waits for the whole sequence of entries to end before reading the server's calls.
        until(() -> heard.contains("failed NO_FILL"));

        MediationConfigRequest request = MediationConfigRequest.parseFrom(server.calls("conf").get(0).message);
        // The config request is expected in mode 1, and the stats token is expected to start with
        // mode1.
        assertEquals(1, request.getConfig().getMode());
        until(() -> !server.calls("stat").isEmpty());
        StatsRequest stats = StatsRequest.parseFrom(server.calls("stat").get(0).message);
        assertEquals("i7", stats.getAdId());
        assertTrue(stats.getToken().startsWith("mode1"));
        // Neither network has an adapter in the app: each entry fails in order, then the request.
        assertEquals(List.of(MediationStats.LOAD_FAILED + " 1 ADAPTER_NOT_FOUND",
                MediationStats.LOAD_FAILED + " 2 ADAPTER_NOT_FOUND", MediationStats.NO_FILL + " 0 "),
                events(stats));

        // After the failed load's wait (a second), the next show is the SDK's own interstitial.
        later(1000);
        assertTrue(interstitial.show(host));
        // Peeking first keeps the started intent for the read that follows.
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aConfigWithNoEntriesFailsWithNoFill() throws Exception {
        // No networks are added to the server, so the config has no entries and the only callback
        // is the NO_FILL failure.
        MediatedInterstitial.create(host, AdId.fromString("i4"), listener).preload();
        until(() -> !heard.isEmpty());
        assertEquals(List.of("failed NO_FILL"), heard);
    }

    @Test
    public void cacheReusesAFreshConfigAndRefetchesAStaleOneWithItsToken() throws Exception {
        MediationConfigCache cache = MediationConfigCache.getInstance();
        List<Object> results = new ArrayList<>();
        // The first load fetches from the server. The second, for the same id and mode, is
        // answered from the cache with the same object and no second conf call.
        cache.load(AdId.fromString("i5"), 1, results::add);
        until(() -> results.size() == 1);
        cache.load(AdId.fromString("i5"), 1, results::add);
        assertEquals(2, results.size());
        assertSame(results.get(0), results.get(1));
        assertEquals(1, server.calls("conf").size());

        // Replaces the cached config with one that expired a millisecond ago, keeping the same
        // config object.
        String key = cache.entries.keySet().iterator().next();
        MediationConfig fresh = (MediationConfig) results.get(0);
        cache.entries.put(key, new CachedMediationConfig(fresh, System.currentTimeMillis() - 1));
        cache.load(AdId.fromString("i5"), 1, results::add);
        until(() -> results.size() == 3);
        // The stale entry causes a refetch, and that request carries the old config's token.
        assertEquals(2, server.calls("conf").size());
        assertEquals(fresh.getToken(),
                MediationConfigRequest.parseFrom(server.calls("conf").get(1).message).getToken());
        // The refetched entry is expected to expire more than 3,000,000 ms (50 minutes) from now.
        assertTrue(cache.entries.get(key).expiresAtMillis > System.currentTimeMillis() + 3000000);
    }

    /** The stand-in network's ad as it shows: its dialog's title and close button. */
    private static LinearLayout shownAd() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return (LinearLayout) content.getChildAt(0);
    }

    @Test
    public void aNoFillMovesToTheNextEntryWhoseAdIsShownClickedAndClosedWithItsStats() throws Exception {
        // The first unit doesn't fill; after a no fill the next entry loads its alternate unit id.
        StandInNetworkAdapter.putUnit("alt-2", "Stand-in ad");
        server.addNetwork(StandInNetworkAdapter.NETWORK, "unit-1", null);
        server.addNetwork(StandInNetworkAdapter.NETWORK, "unit-2", "alt-2");
        SdkState.init(host);
        InterstitialBuilder interstitial = InterstitialBuilder.create();
        interstitial.setListener(listener);
        interstitial.setAdId(AdId.fromString("i8"));
        interstitial.preload(host);
        until(() -> heard.contains("loaded"));

        assertTrue(interstitial.show(host));
        until(() -> heard.contains("presented"));
        TextView title = (TextView) shownAd().getChildAt(0);
        assertEquals("Stand-in ad", title.getText().toString());
        // Clicking the title reports a click; clicking the second child then dismisses with
        // clicked true.
        title.performClick();
        shownAd().getChildAt(1).performClick();
        until(() -> heard.contains("dismissed true"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("loaded", "presented", "clicked", "dismissed true"), heard);

        until(() -> !server.calls("stat").isEmpty());
        // The stats show entry 1's NO_FILL, entry 2 loaded and opened, and the request-level
        // (entry 0) shown, clicked and closed events.
        assertEquals(List.of(MediationStats.LOAD_FAILED + " 1 NO_FILL", MediationStats.LOADED + " 2 ",
                MediationStats.SHOWN + " 0 ", MediationStats.OPENED + " 2 ", MediationStats.CLICKED + " 0 ",
                MediationStats.CLOSED + " 0 "), events(StatsRequest.parseFrom(server.calls("stat").get(0).message)));
    }

    @Test
    public void aShownAdIsDismissedUnreportedWhenItsActivityIsDestroyed() throws Exception {
        // Here the unit id itself is registered, so the single entry loads without an alternate.
        StandInNetworkAdapter.putUnit("unit-3", "Stand-in ad");
        server.addNetwork(StandInNetworkAdapter.NETWORK, "unit-3", null);
        MediatedInterstitial ad = MediatedInterstitial.create(host, AdId.fromString("i6"), listener);
        ad.preload();
        until(() -> heard.contains("loaded"));
        assertTrue(ad.tryShow());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Destroying the host activity is expected to close the dialog, send stats, refuse later
        // shows and report no dismissal.
        hostController.pause().stop().destroy();
        until(() -> !server.calls("stat").isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ad.tryShow());
        // Only loaded and presented are recorded, so destruction produces no onAdDismissed
        // callback.
        assertEquals(List.of("loaded", "presented"), heard);
    }
}
