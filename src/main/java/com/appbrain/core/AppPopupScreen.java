/*
 * Shows a progress spinner, asks the prefetch cache for a banner answer, and replaces the spinner
 * with the picked app once the answer arrives. deliverResult builds a column with the bold name,
 * the description and a localized button, then hands it to the callback's showApp, which swaps it
 * into frame. The screen acts as its own callback and options, and isVisible lets the result path
 * skip a popup that has already closed.
 */
package com.appbrain.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.proto.AdType;
import app.storage.AppProperties;

/**
 * The app popup screen ("app_popup"): fetches an app ad as banners do and shows the app with a
 * button that opens its link and logs the click for install tracking.
 */
final class AppPopupScreen extends Screen implements PopupCallback, PopupOptions {
    private FrameLayout frame;

    AppPopupScreen(ScreenHost host) {
        super(host);
    }

    @Override
    protected final View createContentView(Bundle args, Bundle savedState) {
        frame = new FrameLayout(getThemedContext());
        frame.addView(new ProgressBar(getThemedContext()));
        // The screen is passed three times, as handler target, callback and options; the answer
        // comes back later through deliverResult.
        PrefetchCache.getInstance().fetch(AdType.BANNER, null, null, new ResultHandler(this, this, this));
        return frame;
    }

    @Override
    protected final String getScreenName() {
        return "app_popup";
    }

    @Override
    public final boolean isVisible() {
        return !isClosed();
    }

    @Override
    public final void showApp(View view) {
        frame.removeAllViews();
        frame.addView(view);
    }

    /**
     * Shows the picked app of the answer; with none to show, the popup closes.
     */
    static void deliverResult(AppPopupScreen screen, AdResponseWrapper response, PopupCallback callback,
            boolean visible) {
        // A popup that is no longer visible gets no views built for it.
        if (!visible) {
            return;
        }
        // A null answer, or one with no pickable ad, gives -1, and the popup closes instead of
        // staying on the spinner.
        int index = response == null ? -1 : response.pickAdIndex();
        if (index < 0) {
            screen.close();
            return;
        }
        AppAd ad = response.getAd(index);
        LinearLayout layout = new LinearLayout(screen.getThemedContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(screen.getThemedContext());
        name.setText(ad.name);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        TextView description = new TextView(screen.getThemedContext());
        description.setText(ad.description);
        Button button = new Button(screen.getThemedContext());
        button.setText(LocalizedStrings.get(AppProperties.getInstance().getLanguage(), 23));
        // The click is logged for install tracking before the screen closes and the link opens.
        button.setOnClickListener(view -> {
            AppEventQueue.getInstance().logEvent(ad.appId, ad.name, "");
            screen.close();
            IntentLauncher.launch(screen.getActivity(), ad.clickUrl, null);
        });
        layout.addView(name);
        layout.addView(description);
        layout.addView(button);
        callback.showApp(layout);
    }
}
