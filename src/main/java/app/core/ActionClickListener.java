package app.core;

import android.view.View;

import com.dalmefen.staticwall.poland.wallpaper.ActionActivity;

import app.promo.PromoHelper;

/**
 * Shows the promo for the owning ActionActivity when the view is clicked.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ActionActivity activity;

    public ActionClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException outside the try if no activity was given; errors from
        // showing the promo are swallowed.
        activity.getClass();
        try {
            PromoHelper.getInstance().show(activity);
        } catch (Exception ignored) {
        }
    }
}
