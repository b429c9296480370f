package com.appbrain.core;

import android.os.Bundle;
import android.view.View;

/**
 * The app popup screen ("app_popup"). Its content is not written yet: it makes no view, so
 * ScreenPresenter reports it as not created.
 */
final class AppPopupScreen extends Screen {
    AppPopupScreen(ScreenHost host) {
        super(host);
    }

    @Override
    protected final View createContentView(Bundle args, Bundle savedState) {
        return null;
    }

    @Override
    protected final String getScreenName() {
        return "app_popup";
    }
}
