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
    public final zzc k;
    public final CreationListener l;
    public final OverlayListener m;
    /** Passed on untouched to the intent launcher. */
    public final Object s;
    public final OverlayCreatedCallback E;

    public AdOverlayInfoParcel(zzc k, CreationListener l, OverlayListener m, Object s, OverlayCreatedCallback E) {
        this.k = k;
        this.l = l;
        this.m = m;
        this.s = s;
        this.E = E;
    }
}
