/*
 * Runs the lifecycle of an overlay activity that launches other content. onCreate either finishes
 * at once or reports creation and opening, then passes the launch info to the runtime launcher and
 * finishes if that launch fails. onPause, onStop and onResume pass on to overlayListener. onPause,
 * onDestroy and u each send the closed notice through a guard once the activity is finishing.
 * hasResumed survives in saved state, and any resume after the first finishes the activity.
 */
package app.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import app.client.CreationListener;
import app.client.FlagRegistry;
import app.core.AdsRuntime;
import app.wrapper.WrappedObject;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.LaunchIntentInfo;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.OverlayCreatedCallback;
import com.google.android.gms.internal.ads.OverlayDelegate;

public final class OverlayActivity extends OverlayDelegate {

    /**
     * May be null, in which case onCreate finishes the activity without launching.
     */
    private final AdOverlayInfoParcel adOverlayInfo;

    private final Activity activity;

    /**
     * Set by the first onResume and written to the saved state.
     */
    private boolean hasResumed = false;

    /**
     * Android accepts requestWindowFeature only before content is added, and this records that
     * content now exists.
     */
    private boolean windowFeatureLocked = false;

    private boolean closeNotified = false;

    public OverlayActivity(Activity activity, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.adOverlayInfo = adOverlayInfoParcel;
        this.activity = activity;
    }

    /**
     * onPause, onDestroy and u can each see isFinishing, so this guard sends onClosed(4) at most
     * once. It is marked as sent even when there is no listener.
     */
    private final synchronized void notifyClosedOnce() {
        // With a null adOverlayInfo nothing is sent and the flag stays false.
        if (!this.closeNotified && this.adOverlayInfo != null) {
            OverlayListener overlayListener = this.adOverlayInfo.overlayListener;
            if (overlayListener != null) {
                overlayListener.onClosed(4);
            }
            this.closeNotified = true;
        }
    }

    @Override
    public final void B4(WrappedObject wrapped) {
    }

    @Override
    public final void D() {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // This flag is read back in onCreate, so a recreated overlay that had already resumed
        // finishes instead of relaunching.
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.hasResumed);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Stays true only when saved state holds a true hasResumed; a null bundle or a missing key
        // clears it.
        boolean resumedBefore = true;
        // The feature is requested only until onContentChanged() sets windowFeatureLocked.
        if ((Boolean) FlagRegistry.current().get(Flag.REQUEST_NO_TITLE) && !this.windowFeatureLocked) {
            this.activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (bundle == null || !bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false)) {
            resumedBefore = false;
        }
        AdOverlayInfoParcel adOverlayInfoParcel = this.adOverlayInfo;
        if (adOverlayInfoParcel == null) {
            this.activity.finish();
        } else if (resumedBefore) {
            this.activity.finish();
        } else {
            // The creation and opening callbacks fire only on a fresh start, so a recreation
            // before any resume launches again without repeating them.
            if (bundle == null) {
                CreationListener creationListener = adOverlayInfoParcel.creationListener;
                if (creationListener != null) {
                    creationListener.onCreated();
                }
                OverlayCreatedCallback createdCallback = adOverlayInfoParcel.createdCallback;
                if (createdCallback != null) {
                    createdCallback.onOverlayCreated();
                }
                // The extra defaults to true, so onOpened is skipped only when the extra is
                // explicitly false or there is no intent.
                if (this.activity.getIntent() != null && this.activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                    OverlayListener overlayListener = adOverlayInfoParcel.overlayListener;
                    if (overlayListener != null) {
                        overlayListener.onOpened();
                    }
                }
            }
            LaunchIntentInfo intentInfo = adOverlayInfoParcel.launchInfo;
            // This runs both on a fresh start and on a recreation before any resume, and a false
            // result finishes the activity.
            if (!AdsRuntime.launcher().launch(this.activity, intentInfo, adOverlayInfoParcel.launchCallback,
                    intentInfo.listener)) {
                this.activity.finish();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final boolean j0() {
        return false;
    }

    @Override
    public final void onPause() {
        // onPaused is sent on every pause, and the closed notice only when the activity is
        // finishing.
        OverlayListener overlayListener = this.adOverlayInfo.overlayListener;
        if (overlayListener != null) {
            overlayListener.onPaused();
        }
        if (this.activity.isFinishing()) {
            notifyClosedOnce();
        }
    }

    @Override
    public final void onDestroy() {
        // This covers a finish requested after the last onPause ran.
        if (this.activity.isFinishing()) {
            notifyClosedOnce();
        }
    }

    @Override
    public final void onStop() {
        OverlayListener overlayListener = this.adOverlayInfo.overlayListener;
        if (overlayListener != null) {
            overlayListener.onStopped();
        }
    }

    @Override
    public final void r() {
    }

    @Override
    public final void u() {
        if (this.activity.isFinishing()) {
            notifyClosedOnce();
        }
    }

    @Override
    public final void onResume() {
        // A resume after the first finishes the activity, and onResumed is sent only once.
        if (this.hasResumed) {
            this.activity.finish();
            return;
        }
        this.hasResumed = true;
        OverlayListener overlayListener = this.adOverlayInfo.overlayListener;
        if (overlayListener != null) {
            overlayListener.onResumed();
        }
    }

    @Override
    public final void onContentChanged() {
        // Once set, a later onCreate on this instance no longer requests the no-title feature.
        this.windowFeatureLocked = true;
    }
}
