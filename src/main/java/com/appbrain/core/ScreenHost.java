/*
 * Container that holds a Screen: it gives the screen its activity and arguments and reports its
 * close, finishing and full-screen state.
 */
package com.appbrain.core;

import android.app.Activity;
import android.os.Bundle;

public interface ScreenHost {
    void close();

    Activity getActivity();

    Bundle getArguments();

    boolean isClosed();

    boolean isFinishing();

    boolean isFullScreen();
}
