package com.appbrain.core;

import android.os.Bundle;
import android.view.View;

import ads.AdId;

/**
 * The redirect screen ("redirect"). Its content is not written yet: it makes no view, so
 * ScreenPresenter reports it as not created, and no redirect is waited for.
 */
final class RedirectScreen extends Screen {
    View loadingView;
    String keyword;

    RedirectScreen(ScreenHost host) {
        super(host);
    }

    @Override
    protected final View createContentView(Bundle args, Bundle savedState) {
        return null;
    }

    @Override
    protected final String getScreenName() {
        return "redirect";
    }

    void initIfNeeded() {
    }

    static void refresh(RedirectScreen screen) {
    }

    boolean isDone() {
        return true;
    }

    AdId getAdId() {
        return null;
    }

    void showAd() {
    }
}
