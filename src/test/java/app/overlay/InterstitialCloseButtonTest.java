/*
 * Tests InterstitialCloseButton inside an AdActivity built by OverlayRecorder, whose events list
 * records the lifecycle it observes. closeButton() sets the icon and fade-in flags in FlagRegistry
 * before constructing the button. resetFlags clears both flags after each test, so no value
 * carries over. The tests cover the icon resource for each flag value, the size and padding,
 * hiding, the close path through OverlayController, and the fade-in.
 */
package app.overlay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.client.FlagRegistry;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.impl.R;
import com.google.android.gms.internal.ads.Flag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InterstitialCloseButtonTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh recorder, activity and
     * controller.
     */
    private final OverlayRecorder sdk = new OverlayRecorder();
    private final ActivityController<AdActivity> host = sdk.host().setup();
    private final OverlayController controller = new OverlayController(host.get());

    private InterstitialCloseButton closeButton(String icon, long fadeMillis) {
        FlagRegistry.current().set(Flag.CLOSE_BUTTON_ICON, icon);
        FlagRegistry.current().set(Flag.CLOSE_BUTTON_FADE_IN_MILLIS, fadeMillis);
        CloseButtonOptions options = new CloseButtonOptions();
        // Padding of 8 on the left, right and bottom with a 32 icon; the size test expects top
        // padding to stay 0.
        options.leftPadding = 8;
        options.rightPadding = 8;
        options.bottomPadding = 8;
        options.iconSize = 32;
        InterstitialCloseButton button = new InterstitialCloseButton(host.get(), options, controller);
        host.get().setContentView(button);
        return button;
    }

    private static int iconOf(InterstitialCloseButton button) {
        Drawable icon = InterstitialCloseButton.getCloseButton(button).getDrawable();
        return shadowOf(icon).getCreatedFromResId();
    }

    @After
    public void resetFlags() {
        FlagRegistry.current().set(Flag.CLOSE_BUTTON_ICON, null);
        FlagRegistry.current().set(Flag.CLOSE_BUTTON_FADE_IN_MILLIS, null);
    }

    @Test
    public void showsHidesAndClosesTheOverlay() {
        InterstitialCloseButton button = closeButton("white", 0);
        ImageButton image = InterstitialCloseButton.getCloseButton(button);
        assertEquals(R.drawable.admob_close_button_white_circle_black_cross, iconOf(button));
        assertEquals(View.VISIBLE, image.getVisibility());
        ViewGroup.LayoutParams size = image.getLayoutParams();
        // The expected 48 by 40 equals the 32 icon plus horizontal padding 8 + 8, and 32 plus
        // vertical padding 0 + 8.
        assertEquals(asList(48, 40, 8, 0, 8, 8), asList(size.width, size.height,
                image.getPaddingLeft(), image.getPaddingTop(), image.getPaddingRight(), image.getPaddingBottom()));

        button.setCloseButtonHidden(true);
        assertEquals(View.GONE, image.getVisibility());
        button.setCloseButtonHidden(false);
        assertEquals(View.VISIBLE, image.getVisibility());

        // A click is expected to close with reason 2 and finish the activity.
        button.performClick();
        assertEquals(2, controller.closeReason);
        assertTrue(host.get().isFinishing());
        host.pause().stop().destroy();
        // After destruction the recorder holds the whole lifecycle, with the overlay closed with
        // code 4 between paused and stopped.
        assertEquals(asList("created", "overlay created", "opened", "resumed", "paused", "closed:4", "stopped"), sdk.events);
    }

    @Test
    public void iconFollowsTheFlag() {
        // "white" and "black" select the AdMob drawables, while other values such as "red" or
        // "default" give the platform's btn_dialog.
        assertEquals(R.drawable.admob_close_button_black_circle_white_cross, iconOf(closeButton("black", 0)));
        assertEquals(android.R.drawable.btn_dialog, iconOf(closeButton("red", 0)));
        assertEquals(android.R.drawable.btn_dialog, iconOf(closeButton("default", 0)));
    }

    @Test
    public void fadesInOverTheFlaggedTime() {
        ImageButton image = InterstitialCloseButton.getCloseButton(closeButton("default", 300));
        // With a 300 ms fade the button starts transparent; 400 ms of looper time passes the
        // fade's end, so alpha reaches 1.
        assertEquals(0f, image.getAlpha(), 0f);

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(1f, image.getAlpha(), 0f);
    }
}
