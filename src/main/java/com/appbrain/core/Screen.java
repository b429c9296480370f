/*
 * Base class for full-screen ad screens shown inside a ScreenHost. The host supplies the activity,
 * the arguments bundle and the closed state. Subclasses build their content in createContentView
 * and may override the lifecycle hooks, back handling and state saving, which ScreenPresenter
 * calls. A dismissal report tied to the "aid" argument is sent once, after the host has closed.
 * wrapWithBorder lays out dialog-style content with an optional border and padding that depends on
 * screen size.
 */
package com.appbrain.core;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import model.BorderSize;
import app.storage.Scheduler;

public abstract class Screen {
    private final ScreenHost host;
    /**
     * Once true, reportDismissal does nothing more. It is set by the first report or by
     * markDismissalReported.
     */
    private boolean dismissalReported;
    private final ContextThemeWrapper themedContext;

    /**
     * Returns -1 when the arguments carry no "aid".
     */
    static int getAid(ScreenHost screenHost) {
        return screenHost.getArguments().getInt("aid", -1);
    }

    /**
     * Reports result 3 (dismissed) at most once, and only after the host has closed. Calling
     * markDismissalReported beforehand suppresses it.
     */
    static void reportDismissal(Screen screen) {
        if (screen.dismissalReported || !screen.isClosed()) {
            return;
        }
        screen.dismissalReported = true;
        CallbackRegistry.reportResult(screen.host.getArguments().getInt("aid", -1), 3);
    }

    /**
     * Sets the view's minimum width to 288dp, wraps it in a bordered frame or rounds its own
     * background, and returns it inside a padded container.
     */
    public static RelativeLayout wrapWithBorder(View view) {
        view.setMinimumWidth(DpConverter.toPxInt(288.0f));
        int borderSize = SdkSettings.getInstance().getBorderSize();
        FrameLayout frameLayout = null;
        // Border sizes 0 and 1 draw no frame. Any other size adds a stroke of its width around the
        // view, with the view inset by the same margin and a corner radius of a quarter of the
        // width; for example, 8px gives a 2px radius.
        if (borderSize != 0 && borderSize != 1) {
            int borderColor = SdkSettings.getInstance().getBorderColor();
            int borderWidth = DpConverter.toPxInt(BorderSize.getWidth(borderSize));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(borderWidth, borderColor);
            gradientDrawable.setCornerRadius(borderWidth / 4.0f);
            frameLayout = new FrameLayout(view.getContext());
            frameLayout.setBackground(gradientDrawable);
            frameLayout.addView(view, layoutParams);
        }
        if (frameLayout != null) {
            view = frameLayout;
        } else {
            Drawable background = view.getBackground();
            // With no frame, a layered background is judged by its first layer only.
            if (background instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) background;
                if (layerDrawable.getNumberOfLayers() > 0) {
                    background = layerDrawable.getDrawable(0);
                }
            }
            // A plain color is replaced by a GradientDrawable of the same color so it can take
            // rounded corners. This replaces the whole background, including any other layers.
            if (background instanceof ColorDrawable) {
                GradientDrawable rounded = new GradientDrawable();
                rounded.setColor(((ColorDrawable) background).getColor());
                view.setBackground(rounded);
                background = rounded;
            }
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setCornerRadius(DpConverter.toPxInt(2.0f));
            }
        }
        // Large screens get 32dp. Otherwise a smallest width of 360dp or more gets 16dp, and
        // anything smaller gets 8dp; for example, a 411dp phone that is not large gets 16dp.
        int padding = DpConverter.toPxInt(Scheduler.isLargeScreen(view.getContext()) ? 32.0f : view.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360 ? 16.0f : 8.0f);
        RelativeLayout container = AdManager.createContainer(view, null);
        container.setPadding(padding, padding, padding, padding);
        return container;
    }

    protected Screen(ScreenHost screenHost) {
        this.host = screenHost;
        Activity activity = screenHost.getActivity();
        // The themed context wraps the host's activity at construction time, so the host must
        // already have an activity here.
        this.themedContext = new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light);
    }

    protected abstract View createContentView(Bundle bundle, Bundle bundle2);

    protected View getOverlayView() {
        return null;
    }

    protected abstract String getScreenName();

    /**
     * Only AppPopupScreen returns true unless a subclass overrides this. ScreenPresenter uses it
     * to swallow back presses for a short time after start.
     */
    protected boolean blocksBackAtStart() {
        return this instanceof AppPopupScreen;
    }

    protected boolean goBack() {
        return false;
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDestroy() {
    }

    protected void saveState(Bundle bundle) {
    }

    protected final int currentAid() {
        return this.host.getArguments().getInt("aid", -1);
    }

    protected final ContextThemeWrapper getThemedContext() {
        return this.themedContext;
    }

    protected final Activity getActivity() {
        return this.host.getActivity();
    }

    /**
     * Does nothing if the host has already closed, so repeated calls are harmless.
     */
    protected void close() {
        if (this.host.isClosed()) {
            return;
        }
        this.host.close();
    }

    protected final void markDismissalReported() {
        this.dismissalReported = true;
    }

    protected final boolean isClosed() {
        return this.host.isClosed();
    }

    protected final boolean isFullScreen() {
        return this.host.isFullScreen();
    }
}
