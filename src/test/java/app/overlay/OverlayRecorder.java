/*
 * Stands in for the ads SDK side of the ad activity. host() builds an activity controller whose
 * intent carries an AdOverlayInfoParcel that points at this recorder as creation listener, overlay
 * listener and overlay-created callback. Each callback appends a fixed string to events, so tests
 * can compare the exact order. onOpened also samples which activity had been started by that
 * moment.
 */
package app.overlay;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.client.CreationListener;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.LaunchIntentInfo;
import com.google.android.gms.internal.ads.OverlayCreatedCallback;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the ads SDK: hands the ad activity an overlay info whose listeners record what they hear. */
final class OverlayRecorder implements CreationListener, OverlayListener, OverlayCreatedCallback {
    /**
     * Filled in call order by every callback; tests clear it to observe a later phase on its own.
     */
    final List<String> events = new ArrayList<>();
    final Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ads.example/landing"));
    /** The activity started by the time onOpened came, if any. */
    Intent startedWhenOpened;

    ActivityController<AdActivity> host() {
        // Each call builds a fresh intent but reuses the same launch instance, so tests can
        // compare the started activity against it; the recorder fills three listener slots.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class)
                .putExtra(AdActivity.EXTRA_OVERLAY_INFO, new AdOverlayInfoParcel(new LaunchIntentInfo(launch, null), this, this, null, this));
        return Robolectric.buildActivity(AdActivity.class, intent);
    }

    @Override
    public void onCreated() {
        events.add("created");
    }

    @Override
    public void onOverlayCreated() {
        events.add("overlay created");
    }

    @Override
    public void onOpened() {
        // peek leaves the started-activity queue intact, so getNextStartedActivity in the tests
        // still finds the launch afterwards.
        startedWhenOpened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        events.add("opened");
    }

    @Override
    public void onClosed(int reason) {
        // The reason is appended to the text, giving for example "closed:4".
        events.add("closed:" + reason);
    }

    @Override
    public void onPaused() {
        events.add("paused");
    }

    @Override
    public void onStopped() {
        events.add("stopped");
    }

    @Override
    public void onResumed() {
        events.add("resumed");
    }
}
