package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Holds the SDK's three preference files, loaded on a thread of their own, and runs the work that
 * waits for them. init is the one entry that starts this layer.
 */
public final class PrefsHolder {
    private static volatile PrefsHolder instance;

    final LazyPrefs primaryPrefs = new LazyPrefs(this, "ab_prefs");
    final LazyPrefs secondaryPrefs = new LazyPrefs(this, "ab_store");
    final LazyPrefs tertiaryPrefs = new LazyPrefs(this, "ab_server");
    /**
     * 2 while the files load, 3 once they are loaded.
     */
    volatile int state = 2;
    /**
     * Run on the loading thread once the files are loaded.
     */
    final ArrayList<Runnable> initTasks = new ArrayList<>();
    /**
     * Run on the main thread once the files are loaded.
     */
    final ArrayList<Runnable> afterInit = new ArrayList<>();

    private PrefsHolder() {
    }

    /**
     * Sets the application context, starts loading the preference files on the first call, and
     * reads the app properties again.
     */
    public static void init(Context context) {
        AppContext.set(context.getApplicationContext());
        synchronized (PrefsHolder.class) {
            if (instance == null) {
                instance = new PrefsHolder();
                new Thread(new InitRunnable(instance), "PrefsHolder").start();
            }
        }
        AppProperties.init();
    }

    public static PrefsHolder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PrefsHolder.getInstance() called before init()");
        }
        return instance;
    }

    static void markLoaded(PrefsHolder holder) {
        synchronized (holder.initTasks) {
            synchronized (holder.afterInit) {
                holder.state = 3;
            }
        }
    }

    public FileSharedPrefs getPrefs() {
        return LazyPrefs.awaitPrefs(primaryPrefs);
    }

    public FileSharedPrefs getStore() {
        return LazyPrefs.awaitPrefs(secondaryPrefs);
    }

    /**
     * The settings the ad server hands out, such as the host keys of HostList.
     */
    public FileSharedPrefs getServerSettings() {
        return LazyPrefs.awaitPrefs(tertiaryPrefs);
    }

    /**
     * Runs the runnable on a background thread once the files are loaded.
     */
    public void post(Runnable runnable) {
        synchronized (initTasks) {
            if (state == 2) {
                initTasks.add(runnable);
                return;
            }
        }
        BackgroundTask.executeOnPool(runnable);
    }

    /**
     * Runs the runnable on the main thread once the files are loaded.
     */
    public void runAfterInit(Runnable runnable) {
        synchronized (afterInit) {
            if (state == 2) {
                afterInit.add(runnable);
                return;
            }
        }
        Scheduler.runOnMain(runnable);
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
