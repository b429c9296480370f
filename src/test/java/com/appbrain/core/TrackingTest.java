/*
 * Exercises event tracking against a local AdServer. Events logged for clicked apps reach the
 * server on sync, and a later install of such an app is reported on the next sync. Events stay
 * stored in preferences while sends fail, install statistics count store installs, and the install
 * referrer broadcast reaches the tracker. Tests count the server's "ev" calls whose bytes mention
 * a package, and teardown settles background work before stopping the server.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import app.proto.AppEvent;
import app.storage.PrefsHolder;

/** Install tracking of clicked apps, the stored event queue and the install referrer. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    private Application app;
    private AdServer server;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PrefsHolder.init(app);
        server = AdServer.start();
        Sdk.useServers(server);
    }

    @After
    public void stop() throws InterruptedException {
        Sdk.settle();
        server.stop();
    }

    /**
     * Counts matching "ev" calls rather than just finding one, so a test can tell a second report
     * from a repeat of the first.
     */
    private int sent(String pkg) {
        int n = 0;
        for (AdServer.Call call : server.calls("ev")) {
            n += new String(call.message, StandardCharsets.UTF_8).contains(pkg) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void installOfAClickedAppIsReportedOnTheNextSync() throws Exception {
        AppEventQueue.getInstance().logEvent("com.example.clicked", "An app", "");
        UploadTest.sync();
        assertEquals(1, sent("com.example.clicked"));

        // Installing the clicked package adds exactly one more report on the next sync, and the
        // sync after that adds none.
        install("com.example.clicked", System.currentTimeMillis(), null);
        UploadTest.sync();
        assertEquals(2, sent("com.example.clicked"));
        UploadTest.sync();
        assertEquals(2, sent("com.example.clicked"));
    }

    @Test
    public void queuedEventsAreKeptInPreferences() throws Exception {
        // With the server answering 503 the sync fails, so the event must stay queued.
        server.failWith(503);
        AppEventQueue.getInstance().logEvent("com.example.kept", "An app", "");
        UploadTest.sync();
        int kept = 0;
        // A new EventQueue reads the stored events back from preferences, each parsed as an
        // AppEvent.
        for (Object event : new EventQueue(AppEvent.parser())) {
            kept += new String(((AppEvent) event).toByteArray(), StandardCharsets.UTF_8).contains("com.example.kept") ? 1 : 0;
        }
        assertEquals(1, kept);
        // The last sync meets a server no longer set to fail.
        server.failWith(0);
        UploadTest.sync();
    }

    @Test
    public void installStatisticsCountAppsFromTheStore() throws Exception {
        long day = 86400000L;
        // Both apps are two days old, inside a week and a month; only the one whose installer is
        // com.android.vending is counted.
        install("com.example.store", System.currentTimeMillis() - 2 * day, "com.android.vending");
        install("com.example.elsewhere", System.currentTimeMillis() - 2 * day, "org.example.other");
        android.content.SharedPreferences.Editor stale = PrefsHolder.getInstance().getPrefs().edit();
        // The stored "pref_vector" value is zeroed before the statistics are read.
        stale.putLong("pref_vector", 0);
        PrefsHolder.apply(stale);
        // The first getValue call is made before waiting, and the wait then polls until the
        // snapshot counts one app.
        VectorPrefs.getInstance().getValue();
        Sdk.until(() -> ((CacheSnapshot) VectorPrefs.getInstance().getValue()).count == 1);
        CacheSnapshot stats = (CacheSnapshot) VectorPrefs.getInstance().getValue();
        assertEquals(1, stats.weekInstallCount);
        assertEquals(1, stats.monthInstallCount);
        // timeMillis must match the counted app's install time to within 1000 ms.
        assertEquals(System.currentTimeMillis() - 2 * day, stats.timeMillis, 1000);
    }

    private void install(String pkg, long time, String installer) {
        PackageInfo installed = new PackageInfo();
        installed.packageName = pkg;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = pkg;
        installed.firstInstallTime = time;
        shadowOf(app.getPackageManager()).installPackage(installed);
        // A null installer leaves the installer unset.
        if (installer != null) {
            app.getPackageManager().setInstallerPackageName(pkg, installer);
        }
    }

    @Test
    public void referrerFromTheBroadcastReachesTheTracker() throws Exception {
        // The referrer arrives as the "referrer" extra of an INSTALL_REFERRER broadcast and ends
        // up stored under "install_referrer".
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=test"));
        Sdk.until(() -> "utm_source=test".equals(
                PrefsHolder.getInstance().getPrefs().getString("install_referrer", null)));
        InstallReferrerTracker tracker = InstallReferrerTracker.getInstance(app);
        // Running the dispatcher hands the referrer to the tracker, so awaitReferrer with a zero
        // timeout finds it at once.
        new CallbackDispatcher(tracker, app).run();
        assertEquals("utm_source=test", tracker.awaitReferrer(0, TimeUnit.MILLISECONDS).referrer);
    }
}
