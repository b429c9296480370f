/*
 * Drives app alerts end to end: a local ad server is started and set as the SDK's servers, an
 * alert is put on it, and starting an activity makes the SDK fetch it. The tests then check how
 * the alert is shown. A level 0 alert appears as a slider view found by tag in the next activity,
 * or as a notification after a background sync. A level 2 alert appears as a dialog fragment whose
 * buttons decide whether its link opens. Setup clears stored state and grants the internet
 * permission, and teardown lets pending SDK work settle before stopping the server.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.appbrain.AppBrainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import app.promo.PromoHelper;
import app.proto.RecordMessage;
import app.storage.PrefsHolder;

/** App alerts from the ad server, as the started SDK shows them. */
@RunWith(RobolectricTestRunner.class)
public class AlertTest {
    /**
     * The tag the slider view carries, used to look it up in an activity's decor view.
     */
    private static final String SLIDER = "appbrain.internal.AppAlertSliderManager";
    private Application app;
    private AdServer server;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        InterstitialTest.fresh(app);
        // Clears the store as well as the prefs and server settings that fresh() clears, so each
        // test starts from empty stored state.
        PrefsHolder.apply(PrefsHolder.getInstance().getStore().edit().clear());
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        server = AdServer.start();
        Sdk.useServers(server);
        PromoHelper.init(app);
    }

    @After
    public void stop() throws InterruptedException {
        Sdk.settle();
        server.stop();
    }

    /** The server hands out the alert: the next activity pings and gets it. */
    private void deliver(int number, int level) throws InterruptedException {
        server.putAlert(number, "Alert " + number, "https://example.com/" + number, level);
        // Starting an activity is what makes the SDK ask the server; delivery counts as done once
        // DebugFlags holds an "alert" string.
        Robolectric.buildActivity(Activity.class).setup();
        Sdk.until(() -> DebugFlags.getString("alert", null) != null);
    }

    private static View slider(Activity activity) {
        return activity.getWindow().getDecorView().findViewWithTag(SLIDER);
    }

    private static void assertOpened(Intent intent, String link) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void sliderAlertShowsOnceAndItsTapOpensTheLink() throws Exception {
        deliver(1, 0);
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // The slider is added after the activity starts, so the test polls for it.
        Sdk.until(() -> slider(next) != null);
        slider(next).performClick();
        // Tapping the slider starts a VIEW intent for the alert's link and removes the slider.
        assertOpened(shadowOf(next).getNextStartedActivity(), "https://example.com/1");
        assertNull(slider(next));
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        Sdk.settle();
        // A later activity, even after all pending work settles, shows no slider, so the alert is
        // shown only once.
        assertNull(slider(later));
    }

    /** Shows a dialog alert in the next activity and presses one of its buttons. */
    private RecordMessage answerDialog(int number, int button, Activity[] shownIn) throws Exception {
        deliver(number, 2);
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        shownIn[0] = next;
        // The dialog fragment's tag is a fixed prefix followed by the alert number, e.g.
        // "...AppAlertDialogManager2" for alert 2.
        String tag = "appbrain.internal.AppAlertDialogManager" + number;
        Sdk.until(() -> next.getFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) next.getFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog.getDialog().isShowing());
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        Sdk.settle();
        // Reads the alert record back from the fragment's "Alert" argument bytes, so callers can
        // check its state after the button press.
        return RecordMessage.parseFrom(dialog.getArguments().getByteArray("Alert"));
    }

    @Test
    public void dialogAlertAcceptOpensTheLinkAndEndsTheAlert() throws Exception {
        Activity[] shownIn = new Activity[1];
        RecordMessage alert = answerDialog(2, DialogInterface.BUTTON_POSITIVE, shownIn);
        assertOpened(shadowOf(shownIn[0]).getNextStartedActivity(), "https://example.com/2");
        // Accepting marks the alert as no longer active.
        assertFalse(ResponseUtils.isActive(alert));
    }

    @Test
    public void dialogAlertDeclineEndsTheAlertAndOpensNothing() throws Exception {
        Activity[] shownIn = new Activity[1];
        RecordMessage alert = answerDialog(3, DialogInterface.BUTTON_NEGATIVE, shownIn);
        // Declining starts no activity, yet the alert still ends.
        assertNull(shadowOf(shownIn[0]).getNextStartedActivity());
        assertFalse(ResponseUtils.isActive(alert));
    }

    @Test
    public void backgroundSyncShowsTheAlertAsANotificationWhoseTapOpensTheLink() throws Exception {
        deliver(4, 0);
        // Runs the background sync, which posts the delivered alert as a notification.
        UploadTest.sync();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Sdk.until(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals("Alert 4", shadowOf(posted.get(0)).getContentText());
        // The notification's tap intent targets the SDK's activity; created with that intent, the
        // activity finishes at once and starts the link from the application.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(AppBrainActivity.class.getName(), tap.getComponent().getClassName());
        AppBrainActivity opened = Robolectric.buildActivity(AppBrainActivity.class, tap).create().get();
        Sdk.settle();
        assertTrue(opened.isFinishing());
        assertOpened(shadowOf(app).getNextStartedActivity(), "https://example.com/4");
    }
}
