/*
 * Drives the ad activity under Robolectric with an overlay info from OverlayRecorder and checks
 * what happens at creation. The listener callbacks must arrive in order and the info's intent must
 * be started. The activity must finish instead when the launch is refused, when no info is
 * present, or when it is recreated after having resumed. Each test builds its own recorder, so
 * event lists start empty.
 */
package app.overlay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OverlayLaunchTest {

    @Test
    public void launchesTheIntentOfItsInfoAfterTheCreatedAndOpenedCallbacks() {
        OverlayRecorder sdk = new OverlayRecorder();
        // Only create() is run, so the launch and all three callbacks happen within that one step.
        AdActivity host = sdk.host().create().get();

        assertEquals(asList("created", "overlay created", "opened"), sdk.events);
        // The recorder peeks at started activities inside onOpened, and null here shows nothing
        // had been launched yet when the opened callback ran.
        assertNull(sdk.startedWhenOpened);
        assertEquals(sdk.launch, shadowOf(host).getNextStartedActivity());
        assertFalse(host.isFinishing());
    }

    @Test
    public void skipsOnOpenedOnlyWhenTheIntentSaysSo() {
        OverlayRecorder sdk = new OverlayRecorder();
        ActivityController<AdActivity> controller = sdk.host();
        // The extra goes on the controller's intent before create() so the activity is built with
        // it; with false, the "opened" event is missing below while the launch still happens.
        controller.getIntent().putExtra("shouldCallOnOverlayOpened", false);
        AdActivity host = controller.create().get();

        assertEquals(asList("created", "overlay created"), sdk.events);
        assertEquals(sdk.launch, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void finishesWhenTheLaunchIsRefusedOrWithoutItsInfoAndEndsQuietly() {
        // With checkActivities on, Robolectric refuses to start an activity that nothing installed
        // resolves, so the view intent fails and the host finishes instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AdActivity host = new OverlayRecorder().host().create().get();

        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(host.isFinishing());

        // This intent carries no overlay info extra at all.
        ActivityController<AdActivity> bare =
                Robolectric.buildActivity(AdActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdActivity.class));
        assertTrue(bare.create().get().isFinishing());
        bare.destroy();
    }

    @Test
    public void recreatedAfterItHadResumedFinishesWithoutRelaunching() {
        OverlayRecorder sdk = new OverlayRecorder();
        ActivityController<AdActivity> first = sdk.host().setup();
        Bundle saved = new Bundle();
        first.saveInstanceState(saved);
        // Draining the first launch and clearing events leaves the assertions below seeing only
        // what the recreated activity does.
        shadowOf(first.get()).getNextStartedActivity();
        sdk.events.clear();

        // Creating from the bundle saved after setup() stands for a restore of an activity that
        // had already resumed.
        AdActivity again = sdk.host().create(saved).get();

        assertTrue(again.isFinishing());
        assertEquals(asList(), sdk.events);
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
