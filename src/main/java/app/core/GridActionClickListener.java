package app.core;

import android.view.View;

import com.dalmefen.staticwall.poland.wallpaper.GridViewActivity;

import app.promo.PromoHelper;

public final class GridActionClickListener implements View.OnClickListener {
    public final GridViewActivity gridActivity;

    public GridActionClickListener(GridViewActivity gridActivity) {
        this.gridActivity = gridActivity;
    }

    @Override
    public final void onClick(View view) {
        GridViewActivity activity = this.gridActivity;
        // Throws on a null activity before the try; errors from showing the promo are only logged.
        activity.getClass();
        try {
            PromoHelper.getInstance().show(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
