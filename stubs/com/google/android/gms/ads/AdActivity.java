package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

import app.core.AdsRuntime;
import app.overlay.OverlayActivity;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.iz;

/**
 * Stand-in for the Google Mobile Ads ad activity: it reads the overlay info that the SDK puts in its intent,
 * creates the overlay delegate and forwards its own lifecycle to it.
 */
public final class AdActivity extends Activity {
    public static final String EXTRA_OVERLAY_INFO = "com.google.android.gms.ads.internal.overlay.AdOverlayInfo";

    private iz overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsRuntime.init(this);
        overlay = new OverlayActivity(this, (AdOverlayInfoParcel) getIntent().getSerializableExtra(EXTRA_OVERLAY_INFO));
        overlay.W0(savedInstanceState);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        overlay.y();
    }

    @Override
    protected void onResume() {
        super.onResume();
        overlay.w();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overlay.n();
    }

    @Override
    protected void onStop() {
        super.onStop();
        overlay.q();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        overlay.H1(outState);
    }

    @Override
    protected void onDestroy() {
        overlay.p();
        super.onDestroy();
    }
}
