/*
 * An ActivityFilter whose matches returns false for every activity.
 */
package com.appbrain.core;

import android.app.Activity;

import app.filter.ActivityFilter;

public final class NoPopupFilter implements ActivityFilter {
    @Override
    public final boolean matches(Activity activity) {
        return false;
    }
}
