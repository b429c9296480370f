package com.dalmefen.staticwall.poland.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import adserver.AdServer;
import app.consent.ComponentFactory;
import app.core.AppUtils;
import app.storage.PrefsHolder;

/** What the app's tests share: a fresh start with the ad server stand-in, and waiting. */
final class Run {
    private static AdServer server;

    private Run() {
    }

    /** As the start command does: the app's statics fresh, the SDK's hosts at the stand-in. */
    static Application start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        AppUtils.bannerView = null;
        AppUtils.adShowing = false;
        AppUtils.screenWidth = 0;
        AppUtils.screenHeight = 0;
        ReflectionHelpers.setStaticField(ComponentFactory.class, "instance", null);
        server = AdServer.start();
        PrefsHolder.init(app);
        for (String host : new String[] {"adserver", "pserver", "medserver", "owserver"}) {
            PrefsHolder.apply(PrefsHolder.getInstance().getServerSettings().edit()
                    .putString(host, server.address()));
        }
        return app;
    }

    static void stop() throws InterruptedException {
        settle();
        server.stop();
    }

    /** Runs the main looper, a second of clock at a time, until the condition holds (10 s at most). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(5);
        }
    }

    /** Lets the app's and the SDK's background work finish what it started. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** The next activity the screen started of the given type; the others (ad screens) are skipped. */
    static Intent started(Activity screen, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(screen).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null
                        && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first view of the type in the tree. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
