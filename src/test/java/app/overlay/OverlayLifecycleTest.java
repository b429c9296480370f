/*
 * Checks that the ad activity forwards its lifecycle to the overlay listener and when it reports
 * closing. A second resume after a stop finishes the activity, and so does finishing after a
 * pause, with reason 4 in both cases.
 */
package app.overlay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OverlayLifecycleTest {

    @Test
    public void lifecycleReachesTheListenerAndASecondResumeClosesOnce() {
        OverlayRecorder sdk = new OverlayRecorder();
        ActivityController<AdActivity> host = sdk.host().create().start().resume().pause().stop();
        assertFalse(host.get().isFinishing());

        // This resume is the second one, so the host finishes, no second "resumed" is recorded,
        // and "closed:4" falls between the pause and stop that follow.
        host.restart().resume();
        assertTrue(host.get().isFinishing());
        host.pause().stop().destroy();

        assertEquals(asList("created", "overlay created", "opened", "resumed", "paused", "stopped", "paused", "closed:4", "stopped"),
                sdk.events);
    }

    @Test
    public void finishingAfterThePauseSendsClosedOnDestroy() {
        OverlayRecorder sdk = new OverlayRecorder();
        ActivityController<AdActivity> host = sdk.host().setup().pause();
        host.get().finish();
        host.stop().destroy();

        // Here "closed:4" comes after "stopped", so it is sent on destroy, not on finish().
        assertEquals(asList("created", "overlay created", "opened", "resumed", "paused", "stopped", "closed:4"), sdk.events);
    }
}
