package com.appbrain.core;

import android.view.View;

/**
 * A built banner: its view and the link a click opens.
 */
public class BannerResult {
    public final View view;
    public final String clickUrl;

    BannerResult(View view, String clickUrl) {
        this.view = view;
        this.clickUrl = clickUrl;
    }

    public void resume() {
    }

    public void pause() {
    }
}
