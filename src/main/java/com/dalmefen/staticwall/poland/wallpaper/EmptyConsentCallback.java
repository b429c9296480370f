package com.dalmefen.staticwall.poland.wallpaper;

/**
 * Callback whose only method does nothing. Prestitial passes it to AdsInitializer.getInstance().initialize.
 */
final class EmptyConsentCallback implements g2.b_2 {
    EmptyConsentCallback() {
    }

    @Override
    public final void a() {
    }
}
