package com.appbrain.core;

import android.view.View;

/**
 * Where the app popup's fetched app goes.
 */
interface PopupCallback {
    void showApp(View view);
}
