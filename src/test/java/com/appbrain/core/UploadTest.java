/*
 * Drives the SDK's server calls through the classes that make them and checks what a local
 * AdServer records, grouped by path: "ev" event uploads, "ai" impression reports and "up" offer
 * submissions. Each test starts with a new server as the only host and with prefs initialised. The
 * event tests flush the queue by running AppBrainService the way its alarm would. Teardown settles
 * background work before stopping every server that was started.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.appbrain.AppBrainService;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import app.adconfig.MediationConfig;
import app.adconfig.MediationConfigRequest;
import app.adconfig.MediationConfigRequestBuilder;
import app.proto.Config;
import app.proto.ConfigBuilder;
import app.proto.Request;
import app.proto.RequestBuilder;
import app.storage.PrefsHolder;

/** The SDK's server calls, each through the classes that make it, against the ad-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private AdServer server;
    /**
     * Second host, started only by the failover test; it stays null otherwise, which is why stop
     * checks it.
     */
    private AdServer other;

    @Before
    public void start() throws Exception {
        PrefsHolder.init(RuntimeEnvironment.getApplication());
        server = AdServer.start();
        Sdk.useServers(server);
    }

    @After
    public void stop() throws InterruptedException {
        // Lets pending SDK work finish first, so no call is still in flight when the servers stop.
        Sdk.settle();
        server.stop();
        if (other != null) {
            other.stop();
        }
    }

    /** How many event uploads the servers got that name the package. */
    private static int sent(String pkg, AdServer... servers) {
        // Counts calls, not occurrences: a message that names the package twice still adds 1, so
        // the result equals the number of uploads carrying it.
        int n = 0;
        for (AdServer to : servers) {
            for (AdServer.Call call : to.calls("ev")) {
                n += new String(call.message, StandardCharsets.UTF_8).contains(pkg) ? 1 : 0;
            }
        }
        return n;
    }

    /** Runs a sync the way the alarm does: the service flushes the queue and stops itself. */
    static void sync() throws InterruptedException {
        AppBrainService service = Robolectric.buildService(AppBrainService.class).create().get();
        // A null intent and startId 1; the wait below ends only once the service has called
        // stopSelf after its flush.
        service.onStartCommand(null, 0, 1);
        Sdk.until(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void loggedEventReachesServerOnNextSyncAndLeavesQueue() throws Exception {
        AppEventQueue.getInstance().logEvent("com.example.logged", "An app", "as=0");
        // Logging only queues the event: nothing is sent until a sync.
        assertEquals(0, sent("com.example.logged", server));
        sync();
        assertEquals(1, sent("com.example.logged", server));
        // A second sync that sends nothing new shows the first one removed the event from the
        // queue.
        sync();
        assertEquals(1, sent("com.example.logged", server));
    }

    @Test
    public void serverFailureKeepsEventQueuedAndTriesNextHost() throws Exception {
        other = AdServer.start();
        Sdk.useServers(server, other);
        // With both hosts answering 500, the sync is expected to try the first host and then move
        // on to the second.
        server.failWith(500);
        other.failWith(500);
        AppEventQueue.getInstance().logEvent("com.example.failed", "An app", "");
        sync();
        assertFalse(server.calls("ev").isEmpty());
        assertFalse(other.calls("ev").isEmpty());

        server.failWith(0);
        other.failWith(0);
        // Baseline of the failed attempts that already name the package, so the check below counts
        // only the one delivery after failWith(0).
        int failed = sent("com.example.failed", server, other);
        sync();
        assertEquals(failed + 1, sent("com.example.failed", server, other));
        sync();
        // Still failed + 1: the delivered event left the queue and is not resent.
        assertEquals(failed + 1, sent("com.example.failed", server, other));
    }

    @Test
    public void impressionReportReachesServer() throws Exception {
        RequestBuilder report = Request.newBuilder();
        report.setLabel("shown-offers");
        report.setCount(3);
        Request request = report.build();
        assertNotNull(AdServerClient.getInstance().sendImpression(request));
        // The recorded bytes are parsed with the request's own parser, so the check covers what
        // went over the wire, not the object passed in.
        Request sent = request.getParserForType().parseFrom(server.calls("ai").get(0).message);
        assertEquals("shown-offers", sent.getLabel());
        assertEquals(3, sent.getCount());
    }

    @Test
    public void mediationConfigComesFromTheMediationHost() throws Exception {
        ConfigBuilder mode = Config.newBuilder();
        mode.setMode(2);
        MediationConfigRequestBuilder request = MediationConfigRequest.newBuilder();
        request.setConfig(mode.build());
        MediationConfig config = ConfigStore.getInstance().loadConfig(request.build());
        // The token is expected to reflect the mode 2 set on the request, and the config to carry
        // a 3600 s cache time.
        assertTrue(config.getToken().startsWith("mode2"));
        assertEquals(3600, config.getCacheSeconds());
    }

    @Test
    public void settingsFromTheServerAreStoredAndReadBack() throws Exception {
        server.putSetting("ping_interval", "120");
        // Submitting a sample of 3 offers triggers the "up" call whose reply carries
        // ping_interval.
        OfferLoader.getInstance().submit(OfferLoader.newSample(3));
        Sdk.until(() -> !server.calls("up").isEmpty());
        // The default 86400 is returned until the setting is stored, so this waits for the write
        // and not just the call.
        Sdk.until(() -> DebugFlags.getInt("ping_interval", 86400) == 120);
    }
}
