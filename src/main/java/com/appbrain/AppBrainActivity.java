/*
 * An SDK screen runs in its own activity, opened by launch with a bundle of extras that
 * getArguments returns to the presenter as a ScreenHost. onCreate builds the presenter's view
 * inside a border, and each lifecycle step is forwarded to the presenter. Resume reaches the
 * presenter after the framework call, while pause, stop, destroy and state saving reach it before.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.appbrain.core.AlertIntentHandler;
import com.appbrain.core.Screen;
import com.appbrain.core.ScreenHost;
import com.appbrain.core.ScreenPresenter;

/**
 * Hosts an SDK screen in an activity of its own, forwarding its lifecycle to the presenter as
 * AdDialogFragment does.
 */
public final class AppBrainActivity extends Activity implements ScreenHost {
    private final ScreenPresenter presenter = new ScreenPresenter();

    /**
     * Opens the screen the extras name ("screen", "aid", "intlop", "src").
     */
    public static void launch(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, AppBrainActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If AlertIntentHandler consumes the intent, the activity closes at once, before any view
        // is built.
        if (AlertIntentHandler.handleAlertIntent(getIntent())) {
            finish();
            return;
        }
        setContentView(Screen.wrapWithBorder(presenter.createView(this, savedInstanceState)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The presenter gets the first chance at a back press, and the activity closes by default
        // only when it declines.
        if (!presenter.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Bundle getArguments() {
        Bundle extras = getIntent().getExtras();
        // When the activity was started without extras, an empty Bundle is returned rather than
        // null.
        return extras == null ? new Bundle() : extras;
    }

    @Override
    public boolean isClosed() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public boolean isFullScreen() {
        // The screen fills an activity of its own, so it always reports full screen.
        return true;
    }
}
