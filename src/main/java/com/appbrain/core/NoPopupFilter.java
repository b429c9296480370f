package com.appbrain.core;

import app.filter.ActivityFilter;
import com.dalmefen.staticwall.poland.wallpaper.MasterActivity;

/**
 * Matches no activity, so it never selects any screen.
 */
public final class NoPopupFilter implements ActivityFilter {
    @Override
    public final boolean matches(MasterActivity masterActivity) {
        return false;
    }
}
