package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

import app.wrapper.WrappedObject;

/** Stand-in for the Google Mobile Ads ad-overlay delegate type: the hooks its ad activity calls. */
public abstract class iz {
    public abstract void B4(WrappedObject wrapped);

    public abstract void D();

    public abstract void H1(Bundle bundle);

    public abstract void W0(Bundle bundle);

    public abstract void Z3(int requestCode, String[] permissions, int[] grantResults);

    public abstract void f();

    public abstract void i3(int requestCode, int resultCode, Intent data);

    public abstract boolean j0();

    public abstract void n();

    public abstract void p();

    public abstract void q();

    public abstract void r();

    public abstract void u();

    public abstract void w();

    public abstract void y();
}
