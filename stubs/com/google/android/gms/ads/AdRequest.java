package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad request: carries nothing. */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Stand-in for Google Mobile Ads' ad request builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
