package app.consent;

import android.app.Activity;

import app.core.CategoryCallback;
import app.form.FormDismissListener;
import app.form.FormLoadListener;
import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

/**
 * Shows the consent form on the held activity once it has loaded, with the category callback as
 * its dismiss listener.
 */
public final class ActivityCallback implements FormLoadListener {

    public final Activity activity;
    public final FormDismissListener categoryCallback;

    /**
     * The fields hold the arguments through their wider types Activity and FormDismissListener.
     */
    public ActivityCallback(MainCategory activity, CategoryCallback categoryCallback) {

        this.activity = activity;
        this.categoryCallback = categoryCallback;
    }

    @Override
    public final void onFormLoaded(final ConsentFormDialog formDialog) {
        formDialog.show(activity, categoryCallback);
    }
}
