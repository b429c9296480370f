package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

import app.core.AdsRuntime;
import app.overlay.OverlayActivity;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.OverlayDelegate;

/**
 * Stand-in for the Google Mobile Ads ad activity: it reads the overlay info that the SDK puts in its intent,
 * creates the overlay delegate and forwards its own lifecycle to it.
 */
public final class AdActivity extends Activity {
    public static final String EXTRA_OVERLAY_INFO = "com.google.android.gms.ads.internal.overlay.AdOverlayInfo";

    private OverlayDelegate overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsRuntime.init(this);
        overlay = new OverlayActivity(this, (AdOverlayInfoParcel) getIntent().getSerializableExtra(EXTRA_OVERLAY_INFO));
        overlay.onCreate(savedInstanceState);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        overlay.onContentChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        overlay.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overlay.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        overlay.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        overlay.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        overlay.onDestroy();
        super.onDestroy();
    }
}
