package app.overlay;

import com.google.android.gms.internal.ads.CallbackResult;

/** Stand-in for the Google Mobile Ads handler of a callback result. */
interface ResultHandler {
    void handleResult(CallbackResult result);
}
