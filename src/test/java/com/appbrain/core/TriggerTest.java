/*
 * Tests the two event-triggered interstitials: one shown when the user comes back after a delay,
 * and one shown when a named activity starts. Setup points the SDK at a local AdServer, moves the
 * clock an hour on and initialises PromoHelper on the application. A shown interstitial is
 * detected as an activity that the triggering activity starts, and its analytics name is read from
 * the "intlop" extra. Absence is asserted only after ten settles of looper time, and leaveFor
 * fakes time away by stopping the activity, advancing the clock and moving the stored stop time
 * back by the same span.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import adserver.AdServer;
import app.promo.PromoHelper;
import app.storage.PrefsHolder;

/** The event-triggered interstitials: "user came back" and "activity started". */
@RunWith(RobolectricTestRunner.class)
public class TriggerTest {
    /** An activity the "activity started" rule names. */
    public static class Named extends Activity {
    }

    private Application app;
    private AdServer server;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        InterstitialTest.fresh(app);
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        server = AdServer.start();
        Sdk.useServers(server);
        Sdk.setting("owserver", server.address());
        // Past the trigger's two seconds and any backoff from earlier tests.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        PromoHelper.init(app);
        // Settling lets the startup work from init end before the tests start activities.
        Sdk.settle();
    }

    @After
    public void stop() throws InterruptedException {
        Sdk.settle();
        server.stop();
    }

    /** The analytics name of the interstitial the activity started. */
    private static String shownFrom(Activity activity) throws InterruptedException {
        Sdk.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The interstitial's options travel as a Serializable extra under "intlop".
        return ((InterstitialOptions) intent.getSerializableExtra("intlop")).getAnalyticsName();
    }

    private static void assertNothingShownFrom(Activity activity) throws InterruptedException {
        // Ten settles run over 200 s of looper clock, so the check comes well after anything the
        // looper would run.
        for (int i = 0; i < 10; i++) {
            Sdk.settle();
        }
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** Stops the activity, as the app's last, and lets the given time pass. */
    private static void leaveFor(ActivityController<?> activity, Duration away) throws InterruptedException {
        activity.pause().stop();
        ShadowSystemClock.advanceBy(away);
        // Stopping records "usrcmbtr_timestamp", and waiting for it to be non-zero ensures the
        // value read next is that record.
        Sdk.until(() -> PrefsHolder.getInstance().getPrefs().getLong("usrcmbtr_timestamp", 0) != 0);
        long stopped = PrefsHolder.getInstance().getPrefs().getLong("usrcmbtr_timestamp", 0);
        // The stored stop time is moved back by the time away as well, e.g. by 360000 ms for six
        // minutes.
        PrefsHolder.apply(PrefsHolder.getInstance().getPrefs().edit()
                .putLong("usrcmbtr_timestamp", stopped - away.toMillis()));
    }

    @Test
    public void userComebackFiresOnARestartAfterTheEventsDelayOnly() throws Exception {
        // 2 turns on the default comeback event: back after 5 minutes or more.
        PrefsHolder.apply(PrefsHolder.getInstance().getPrefs().edit().putInt("usrcmbtr_conf", 2));
        ActivityController<Activity> main = Robolectric.buildActivity(Activity.class).setup();
        assertNothingShownFrom(main.get());

        // One minute away is under the event's delay, so the restart shows nothing.
        leaveFor(main, Duration.ofMinutes(1));
        main.restart().resume();
        assertNothingShownFrom(main.get());

        leaveFor(main, Duration.ofMinutes(6));
        // Six minutes away passes the delay, and the restart shows the comeback interstitial.
        main.restart().resume();
        assertEquals("event_user_comeback", shownFrom(main.get()));

        // A fresh start of the app is not a comeback.
        main.pause().stop().destroy();
        // A freshly built activity, after the old one is destroyed, is a fresh start even after
        // six minutes away.
        leaveFor(Robolectric.buildActivity(Activity.class).setup(), Duration.ofMinutes(6));
        ActivityController<Activity> again = Robolectric.buildActivity(Activity.class).setup();
        assertNothingShownFrom(again.get());
    }

    /** actintevts: one "activity started" event (type 2) for activities matching the pattern. */
    private static String activityStartedEvent(String pattern) {
        // Each length is written as a single byte, so patterns must stay short enough for every
        // length to fit one byte; for the 9-byte ".*\$Named" the inner length is 11 and the event
        // is 15 bytes.
        byte[] text = pattern.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream event = new ByteArrayOutputStream();
        event.write(0x08);
        event.write(2);
        event.write(0x3a);
        event.write(text.length + 2);
        event.write(0x0a);
        event.write(text.length);
        event.writeBytes(text);
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        list.write(0x0a);
        list.write(event.size());
        list.writeBytes(event.toByteArray());
        // The list is Base64-encoded, URL-safe and unwrapped, the form the "actintevts" setting
        // takes here.
        return Base64.encodeToString(list.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @Test
    public void activityStartedFiresOnAFreshStartOfANamedActivityOnly() throws Exception {
        // The pattern is a regex on the activity's class name, and the escaped $ matches the
        // nested-class separator in TriggerTest$Named.
        Sdk.setting("actintevts", activityStartedEvent(".*\\$Named"));
        assertNothingShownFrom(Robolectric.buildActivity(Activity.class).setup().get());

        ActivityController<Named> named = Robolectric.buildActivity(Named.class).setup();
        // The rule's interstitial carries an empty analytics name.
        assertEquals("", shownFrom(named.get()));

        // Coming back to it is no fresh start.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // Restarting the same activity an hour later shows nothing.
        named.pause().stop().restart().resume();
        assertNothingShownFrom(named.get());
    }
}
