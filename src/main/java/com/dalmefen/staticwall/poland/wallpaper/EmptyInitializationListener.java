package com.dalmefen.staticwall.poland.wallpaper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback whose only method does nothing. Prestitial passes it to MobileAds.initialize.
 */
final class EmptyInitializationListener implements OnInitializationCompleteListener {
    EmptyInitializationListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
