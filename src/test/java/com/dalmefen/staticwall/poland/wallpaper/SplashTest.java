/*
 * Launches Prestitial from the app's launcher intent and measures how long it takes to start
 * MainCategory and finish itself. Three cases are covered: an ad result delivered by idling the
 * main looper once, a touch, and neither, where only the timed hand-over applies. handOver returns
 * the elapsed time, which the tests bound from above or below.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppUtils;

/** The launcher's splash: it hands over to the category list on an ad result, a tap, or after 4 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Application app;

    @Before
    public void start() throws Exception {
        app = Run.start();
    }

    @After
    public void stop() throws InterruptedException {
        Run.stop();
    }

    private Prestitial launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must be the splash, so the tests start where a user does.
        assertEquals(Prestitial.class.getName(), launcher.getComponent().getClassName());
        // Only create(): the splash is not started or resumed here.
        return Robolectric.buildActivity(Prestitial.class, launcher).create().get();
    }

    /** Waits, without running the main looper (so no ad result arrives), for the hand-over. */
    private long handOver(Prestitial splash) throws InterruptedException {
        long start = System.currentTimeMillis();
        // peek leaves the intent in place for the check below; it polls every 20 ms and fails
        // after 6 s.
        while (shadowOf(splash).peekNextStartedActivity() == null) {
            assertTrue(System.currentTimeMillis() - start < 6000);
            Thread.sleep(20);
        }
        assertEquals(MainCategory.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Elapsed milliseconds from the start of waiting, not from launch.
        return System.currentTimeMillis() - start;
    }

    @Test
    public void adResultStartsTheBannerAndHandsOver() throws Exception {
        Prestitial splash = launch();
        // One idle lets the SDK's ad result reach the splash on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handOver(splash) < 1000);
        // The ads stand-in has no fill: the banner hides and the no-fill day is kept.
        assertEquals(View.INVISIBLE, AppUtils.bannerView.getVisibility());
        // The no-fill day is today's date as yyyyMMdd in Locale.US.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()),
                app.getSharedPreferences(app.getPackageName(), 0)
                        .getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", ""));
    }

    @Test
    public void tapHandsOver() throws Exception {
        Prestitial splash = launch();
        // A single ACTION_DOWN at (10, 10) is enough.
        splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(handOver(splash) < 1000);
    }

    @Test
    public void withNeitherItHandsOverAfterFourSeconds() throws Exception {
        long waited = handOver(launch());
        // Above 3500 ms leaves slack below the 4 s hand-over, and handOver's 6 s limit bounds it
        // from above.
        assertTrue(String.valueOf(waited), waited > 3500);
    }
}
