package com.google.android.gms.ads.internal.overlay;

import app.client.CreationListener;
import app.overlay.OverlayListener;

import com.google.android.gms.internal.ads.OverlayCreatedCallback;

import java.io.Serializable;

/**
 * Stand-in for the Google Mobile Ads overlay info that its ad activity reads from its intent: the launch info and
 * the overlay's listeners. It is handed over in process and never written out.
 */
public final class AdOverlayInfoParcel implements Serializable {
    public final LaunchIntentInfo launchInfo;
    public final CreationListener creationListener;
    public final OverlayListener overlayListener;
    /** Passed on untouched to the intent launcher. */
    public final Object launchCallback;
    public final OverlayCreatedCallback createdCallback;

    public AdOverlayInfoParcel(LaunchIntentInfo launchInfo, CreationListener creationListener,
            OverlayListener overlayListener, Object launchCallback, OverlayCreatedCallback createdCallback) {
        this.launchInfo = launchInfo;
        this.creationListener = creationListener;
        this.overlayListener = overlayListener;
        this.launchCallback = launchCallback;
        this.createdCallback = createdCallback;
    }
}
