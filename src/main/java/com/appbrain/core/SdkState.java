package com.appbrain.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.storage.AppContext;
import app.storage.PrefsHolder;

/**
 * The SDK's state: started once by init, which loads the preferences, registers the activity
 * tracking and runs the setup check (CloseTask kind 2), which starts the background sync.
 */
public final class SdkState {
    private static final SdkState instance = new SdkState();

    VisibilityTracker visibilityTracker;
    UsageTracker lifecycleTracker;
    InterstitialController foregroundTracker;
    final Tasks tasks = new Tasks();
    boolean proGuardOk;
    private volatile boolean enabled;
    private Application application;

    /**
     * The background work started by the setup check: the referrer read and the sync.
     */
    static final class Tasks {
        void start() {
            SyncScheduler.start(AppContext.get());
        }
    }

    private SdkState() {
    }

    public static SdkState getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance.start(context);
    }

    /**
     * Starts the SDK for the context's application; later calls for it do nothing.
     */
    private synchronized void start(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == application) {
            return;
        }
        application = app;
        PrefsHolder.init(context);
        visibilityTracker = new VisibilityTracker();
        lifecycleTracker = new UsageTracker();
        foregroundTracker = new InterstitialController();
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        enabled = true;
        PrefsHolder.getInstance().runAfterInit(new CloseTask(2, this));
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * True for a debuggable app.
     */
    boolean isTestMode() {
        return (AppContext.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Called for every created activity (and by RegisterAppContextTask with the application
     * context, without the ping): pings the server when due and shows a waiting app alert.
     */
    public void registerActivity(Context context, boolean ping) {
        PrefsHolder.getInstance().post(new PingCheckTask(this, ping, context));
    }

    /**
     * The JavaScript bridge of the SDK's pages must keep its method names.
     */
    static boolean checkProGuardConfig() {
        try {
            OfferWallBridge.class.getMethod("close");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
