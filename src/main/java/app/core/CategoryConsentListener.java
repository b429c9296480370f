package app.core;

import app.callbacks.ConsentRequestListener;
import app.consent.ActivityCallback;
import app.consent.ConsentException;
import app.consent.ConsentFormManager;
import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

/**
 * MainCategory's listener for the consent info update.
 */
public final class CategoryConsentListener implements ConsentRequestListener {
    public final MainCategory category;

    public CategoryConsentListener(MainCategory category) {
        this.category = category;
    }

    /** Shows the form if the server sent one; either way applyConsent runs when it is done. */
    @Override
    public final void onConsentInfoUpdateSuccess(ConsentFormManager formManager) {
        CategoryCallback callback = new CategoryCallback(category);
        formManager.showForm(new ActivityCallback(category, callback), callback::onConsentFormDismissed);
    }

    @Override
    public final void onConsentInfoUpdateFailure(ConsentException error) {
        new ConsentErrorRunnable(this, error).run();
    }
}
