package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads flags the overlay reads, each with its default value. */
public final class Flag {
    /** Request a window without a title. */
    public static final Flag REQUEST_NO_TITLE = new Flag(Boolean.FALSE);
    /** Close button icon: "white", "black" or "default". */
    public static final Flag CLOSE_BUTTON_ICON = new Flag("default");
    /** Close button fade-in, in ms. */
    public static final Flag CLOSE_BUTTON_FADE_IN_MILLIS = new Flag(0L);
    /** Close button fade listener. */
    public static final Flag CLOSE_BUTTON_FADE_LISTENER = new Flag(Boolean.FALSE);

    public final Object defaultValue;

    private Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
