package app.consent;

import android.app.Activity;

import app.form.FormDismissListener;
import app.form.FormLoadListener;

/**
 * Shows the consent form on the held activity once it has loaded, with the held dismiss
 * listener.
 */
public final class ActivityCallback implements FormLoadListener {

    public final Activity activity;
    public final FormDismissListener dismissListener;

    public ActivityCallback(Activity activity, FormDismissListener dismissListener) {

        this.activity = activity;
        this.dismissListener = dismissListener;
    }

    @Override
    public final void onFormLoaded(final ConsentFormDialog formDialog) {
        formDialog.show(activity, dismissListener);
    }
}
