package com.appbrain.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import adserver.AdServer;
import app.storage.PrefsHolder;

/** What the tests share: pointing the SDK at stand-ins, and waiting for its background work. */
final class Sdk {
    private Sdk() {
    }

    /** Sets a server setting, as the start command does for the hosts. */
    static void setting(String key, String value) {
        SharedPreferences.Editor editor = PrefsHolder.getInstance().getServerSettings().edit();
        editor.putString(key, value);
        PrefsHolder.apply(editor);
    }

    /** Points the ad, API and mediation hosts at the given servers. */
    static void useServers(AdServer... servers) {
        StringBuilder hosts = new StringBuilder();
        for (AdServer server : servers) {
            hosts.append(hosts.length() == 0 ? "" : ",").append(server.address());
        }
        for (String key : new String[] {"adserver", "pserver", "medserver"}) {
            setting(key, hosts.toString());
        }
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

    /**
     * Lets the SDK's background queue finish what it started, and runs what it put off for later
     * (the next snapshot send, 10 s on), so that no task is left half done for the next test (the
     * main looper's queue is cleared between tests).
     */
    static void settle() throws InterruptedException {
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        }
    }
}
