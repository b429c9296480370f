/*
 * Opens a named preference file once, and lets readers block until it is open.
 */
package app.storage;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class LazyPrefs {
    volatile FileSharedPrefs prefs;
    final PrefsHolder holder;
    final CountDownLatch latch;
    final String name;

    /**
     * Returns the prefs at once if they are loaded. If they are null and the holder's state is 2,
     * it waits up to one minute for load. In any other state it returns whatever is stored, which
     * may be null.
     */
    static FileSharedPrefs awaitPrefs(LazyPrefs lazyPrefs) {
        FileSharedPrefs prefs = lazyPrefs.prefs;
        if (prefs == null && lazyPrefs.holder.state == 2) {
            try {
                if (!lazyPrefs.latch.await(1, TimeUnit.MINUTES)) {
                    // A timeout is turned into an InterruptedException so that it and a real
                    // interrupt end in the same RuntimeException.
                    throw new InterruptedException();
                }
            } catch (InterruptedException e) {
                throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
            }
            prefs = lazyPrefs.prefs;
        }
        return prefs;
    }

    LazyPrefs(PrefsHolder holder, String name) {
        this.holder = holder;
        this.latch = new CountDownLatch(1);
        this.name = name;
    }

    // Opens the preferences file and releases anyone waiting in awaitPrefs.
    static void load(LazyPrefs lazyPrefs) {
        // The volatile prefs field is set before the latch opens, so a woken waiter reads the
        // loaded value.
        lazyPrefs.prefs = FileSharedPrefs.open(AppContext.get(), lazyPrefs.name);
        lazyPrefs.latch.countDown();
    }
}
