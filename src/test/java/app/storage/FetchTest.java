/*
 * Exercises fetching over a local HTTP server. FetchRegistry must join concurrent requests for one
 * URL into one fetch and forget it once done. ImageLoader must serve a second load of the same URL
 * from memory, and SoftCache must keep the 100 most recently used entries. The server's handler
 * counts hits and holds every response until the release latch opens, so requests made before
 * countDown are all in flight together.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FetchTest {
    private HttpServer server;
    /**
     * Counts requests that reached the server, the measure of how many fetches really happened.
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * The handler waits on this for at most 10 seconds, so a test that never counts down still
     * ends.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private byte[] png;
    private String base;

    @Before
    public void start() throws Exception {
        // A real encoded PNG, so the image loader has something it can decode.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        // Port 0 lets the system pick a free port, read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            boolean found = exchange.getRequestURI().getPath().equals("/img.png");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                exchange.getResponseBody().write(png);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void concurrentRequestsForOneUrlShareOneFetch() throws Exception {
        FetchRegistry registry = new FetchRegistry();
        List<FetchResult> results = new ArrayList<>();
        ResultCallback add = r -> results.add((FetchResult) r);
        registry.requestLoad(base + "/img.png", add);
        registry.requestLoad(base + "/img.png", add);
        // The missing URL shows that a failed fetch still reports back, with null bytes.
        registry.requestLoad(base + "/missing", add);
        // Released only after all three requests are made, so the two img.png requests overlap.
        release.countDown();
        Wait.until(() -> results.size() == 3);
        // Two hits for three requests: the duplicate joined the first img.png fetch.
        assertEquals(2, hits.get());
        // The order between the two URLs is not fixed, so the missing result is at index 0 or 2;
        // for example, null bytes at 0 give missing = 0, and the image results sit at 1 and 2.
        int missing = results.get(0).getBytes() == null ? 0 : 2;
        assertNull(results.get(missing).getBytes());
        assertArrayEquals(png, results.get(2 - missing).getBytes());
        // Both img.png callbacks got the very same result object, not equal copies.
        assertSame(results.get(1), results.get(missing == 0 ? 2 : 0));

        // The finished fetch is forgotten, so a new request fetches again.
        registry.requestLoad(base + "/img.png", add);
        Wait.until(() -> results.size() == 4);
        assertEquals(3, hits.get());
    }

    @Test
    public void imageLoaderServesRepeatsFromItsCache() throws Exception {
        release.countDown();
        ImageView first = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.getInstance().load(first, base + "/img.png");
        Wait.until(() -> first.getDrawable() != null);
        ImageView second = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.getInstance().load(second, base + "/img.png");
        // No wait here: the cached bitmap is set during load(), and the hit count stays at 1.
        assertNotNull(second.getDrawable());
        assertSame(((BitmapDrawable) first.getDrawable()).getBitmap(),
                ((BitmapDrawable) second.getDrawable()).getBitmap());
        assertEquals(1, hits.get());
    }

    @Test
    public void softCacheKeepsTheHundredMostRecentlyUsed() {
        SoftCache cache = new SoftCache();
        for (int i = 0; i < 100; i++) {
            cache.put(i, "v" + i);
        }
        // Reading key 0 makes it most recently used, so the 101st put evicts key 1, the oldest
        // untouched entry.
        assertEquals("v0", cache.get(0));
        cache.put(100, "v100");
        assertNull(cache.get(1));
        assertEquals("v0", cache.get(0));
        assertEquals("v100", cache.get(100));
    }
}
