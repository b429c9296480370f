/*
 * Checks the background task and the task queue against Robolectric's main looper, which the tests
 * drive either directly or through Wait.until. Work runs on other threads while callbacks and
 * delayed posts need the main looper to be idled before they arrive. A task queue is checked for
 * running posted work one at a time in posting order, and for a later delayed post of the same
 * runnable replacing the earlier one. Each test initialises the prefs holder first.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * The main looper's thread, compared with the thread each callback runs on.
     */
    private final Thread main = Looper.getMainLooper().getThread();

    @Before
    public void init() {
        PrefsHolder.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void backgroundTaskRunsOnThePoolAndCallsBackOnMainOnce() throws Exception {
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        // Written only from onPostExecute, on the main looper.
        List<Object> results = new ArrayList<>();
        BackgroundTask task = new BackgroundTask() {
            @Override
            protected Object doInBackground() {
                threads.add(Thread.currentThread());
                return "done";
            }

            @Override
            protected void onPostExecute(Object obj) {
                threads.add(Thread.currentThread());
                results.add(obj);
            }
        };
        task.execute();
        // Wait.until idles the main looper, which lets the posted onPostExecute run.
        Wait.until(() -> !results.isEmpty());
        assertEquals(Arrays.asList("done"), results);
        // Entry 0 is added by doInBackground and entry 1 by onPostExecute, so the order of the
        // list matches the order of the two steps.
        assertNotSame(main, threads.get(0));
        assertSame(main, threads.get(1));
        try {
            // A task runs once; a second execute on the same instance throws
            // IllegalStateException.
            task.execute();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void queueRunsOneAtATimeInOrder() throws Exception {
        TaskQueue queue = new TaskQueue();
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        AtomicInteger maxRunning = new AtomicInteger();
        for (int i = 0; i < 4; i++) {
            int n = i;
            queue.post(() -> {
                // Records the highest number of runnables running at once; ending at 1 proves none
                // overlapped, and the 20 ms sleep keeps each one running long enough for an
                // overlap to show.
                maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                order.add(n);
                running.decrementAndGet();
            });
        }
        Wait.until(() -> order.size() == 4);
        assertEquals(Arrays.asList(0, 1, 2, 3), order);
        assertEquals(1, maxRunning.get());
    }

    @Test
    public void laterDelayedPostReplacesTheEarlierOne() throws Exception {
        TaskQueue queue = new TaskQueue();
        AtomicInteger runs = new AtomicInteger();
        Runnable r = runs::incrementAndGet;
        // Due at 1000 ms.
        queue.postDelayed(r, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // At 600 ms the same runnable is posted again, now due at 1600 ms; the count is still 0 at
        // 1200 ms, so the first post did not fire at 1000.
        queue.postDelayed(r, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After 1800 ms the post is due, but its run may finish off the main thread, so the test
        // polls for it.
        Wait.until(() -> runs.get() > 0);
        // The sleep and the extra idle give a second run time to happen; a count of exactly 1
        // shows the earlier post was dropped and not just delayed.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs.get());
    }
}
