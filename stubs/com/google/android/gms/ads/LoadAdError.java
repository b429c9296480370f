package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' load error: its code (3 = no fill). */
public final class LoadAdError {
    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
