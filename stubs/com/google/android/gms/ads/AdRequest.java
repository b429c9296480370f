package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad request: carries nothing. */
public final class AdRequest {
    /** Stand-in for Google Mobile Ads' ad request builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
