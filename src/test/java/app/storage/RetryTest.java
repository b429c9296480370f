/*
 * Tests a host list and a retrying POST client against a local HTTP server that records each
 * request path and echoes the request body back with a scripted status code. Before each test the
 * prefs holder is initialised and the server is bound to a free loopback port. The codes array set
 * by a test decides the answers in request order, using one counter for the whole test. Each test
 * writes its own host setting key, pointing at the local server, before it builds a requester from
 * that key.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RetryTest {
    private HttpServer server;
    /**
     * The server's handler thread adds to this while the test thread reads it, so the list is
     * synchronized.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    /** The status codes to answer with, one per request; the last one repeats. */
    private volatile int[] codes;
    private String host;

    @Before
    public void start() throws Exception {
        // setting() writes through the prefs holder, so the holder must be initialised before any
        // test writes a host setting.
        PrefsHolder.init(RuntimeEnvironment.getApplication());
        // Counts every request of the test, not per host: request n gets codes[n], clamped to the
        // last entry, so {503, 500, 200} also answers a fourth request with 200.
        AtomicInteger n = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back into host once the server
        // is started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] body = exchange.getRequestBody().readAllBytes();
            int code = codes[Math.min(n.getAndIncrement(), codes.length - 1)];
            // A 204 is sent with length -1, meaning no body, so nothing may be written for it;
            // every other code echoes the request bytes so the test can compare the reply with
            // what it sent.
            exchange.sendResponseHeaders(code, code == 204 ? -1 : body.length);
            if (code != 204) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        host = "127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Built the way ServerConfig builds its lists. */
    private static HostList apiList(String hostKey) {
        HostListBuilder b = HostList.fromUrls("https://sdk.vendor.example,https://sdk-b.vendor.example");
        b.hostKey(hostKey);
        b.path("/api/pb?action=");
        b.pathKey("ppath");
        b.port(8086);
        b.withDefaults();
        return b.build();
    }

    private static void setting(String key, String value) {
        PrefsHolder.apply(PrefsHolder.getInstance().getServerSettings().edit().putString(key, value));
    }

    @Test
    public void hostListTakesHostsFromTheSettingElseItsDefaults() {
        HostList list = apiList("hosts1");
        assertEquals(Arrays.asList("https://sdk.vendor.example/api/pb?action=",
                "https://sdk-b.vendor.example/api/pb?action="), list.getHosts());
        setting("hosts1", "127.0.0.1,http://127.0.0.1:9/x");
        assertEquals(Arrays.asList("http://127.0.0.1:8086/api/pb?action=",
                "http://127.0.0.1:9/x/api/pb?action="), list.getHosts());
        // The copy keeps the hosts taken from the setting; with the new path its string form is
        // the first host followed by "/offerwall/".
        HostListBuilder other = list.toBuilder();
        other.path("/offerwall/");
        other.pathKey("offer_url");
        assertEquals("http://127.0.0.1:8086/offerwall/", other.build().toString());
    }

    @Test
    public void failedPostMovesOnToTheNextHost() throws Exception {
        // Three path prefixes on one server stand for three hosts, so the recorded paths show
        // which host each attempt reached.
        setting("hosts2", "http://" + host + "/a,http://" + host + "/b,http://" + host + "/c");
        // Two server errors and then a success force one call to try all three hosts.
        codes = new int[]{503, 500, 200};
        RetryingRequester requester = new RetryingRequester(apiList("hosts2"));
        byte[] reply = requester.postWithRetry("up", new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, reply);
        assertEquals(3, paths.size());
        List<String> ring = Arrays.asList("a", "b", "c");
        // The first host tried can be any of the three, so the test reads its letter after the
        // leading slash and expects the rest in ring order: starting at "b", the paths must be /b,
        // /c, /a. "?action=" is query, so each path ends at /api/pb.
        int first = ring.indexOf(paths.get(0).substring(1, 2));
        for (int i = 0; i < 3; i++) {
            assertEquals("/" + ring.get((first + i) % 3) + "/api/pb", paths.get(i));
        }
        // The host that answered stays in use.
        requester.postWithRetry("up", new byte[]{4});
        // The clamped codes answer this fourth request with 200 too, and its path must equal that
        // of the host that last succeeded.
        assertEquals(paths.get(2), paths.get(3));
    }

    @Test
    public void noContentGivesNullAndClientErrorsAreNotRetried() throws Exception {
        setting("hosts3", "http://" + host + "/a,http://" + host + "/b");
        RetryingRequester requester = new RetryingRequester(apiList("hosts3"));
        // The 204 answer has no body, and the requester returns null for it.
        codes = new int[]{204};
        assertNull(requester.postWithRetry("ev", new byte[]{1}));
        codes = new int[]{404};
        try {
            requester.postWithRetry("ev", new byte[]{1});
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage().contains("404"));
        }
        // One request for the 204 and one for the 404 show that the 404 was never sent on to the
        // second host.
        assertEquals(2, paths.size());
    }
}
