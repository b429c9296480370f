package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads flags the overlay reads, each with its default value. */
public final class gm {
    /** Request a window without a title. */
    public static final gm N7 = new gm(Boolean.FALSE);
    /** Close button icon: "white", "black" or "default". */
    public static final gm Q0 = new gm("default");
    /** Close button fade-in, in ms. */
    public static final gm R0 = new gm(0L);
    /** Close button fade listener. */
    public static final gm S0 = new gm(Boolean.FALSE);

    public final Object defaultValue;

    private gm(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
