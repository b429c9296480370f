package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

import app.wrapper.WrappedObject;

/** Stand-in for the Google Mobile Ads ad-overlay delegate type: the hooks its ad activity calls. */
public abstract class OverlayDelegate {
    public abstract void B4(WrappedObject wrapped);

    public abstract void D();

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract void onCreate(Bundle bundle);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void f();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract boolean j0();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onStop();

    public abstract void r();

    public abstract void u();

    public abstract void onResume();

    public abstract void onContentChanged();
}
