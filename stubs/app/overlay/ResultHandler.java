package app.overlay;

import com.google.android.gms.internal.ads.sx1;

/** Stand-in for the Google Mobile Ads handler of a callback result. */
interface ResultHandler {
    void handleResult(sx1 result);
}
