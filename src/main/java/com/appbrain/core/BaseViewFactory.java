/*
 * Base of the app banner renderers: subclasses build the view, and usesColors reports whether the
 * color scheme applies.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of an app banner.
 */
abstract class BaseViewFactory {
    private final boolean usesColors;

    BaseViewFactory(boolean usesColors) {
        this.usesColors = usesColors;
    }

    protected abstract View createView(Context context, ViewSpec spec);

    final boolean usesColors() {
        return usesColors;
    }
}
