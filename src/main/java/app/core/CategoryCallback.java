package app.core;

import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

import app.form.FormDismissListener;
import app.form.FormError;

public final class CategoryCallback implements FormDismissListener {
    public final MainCategory category;

    public CategoryCallback(MainCategory category) {
        this.category = category;
    }

    /**
     * Applies consent for the stored category whatever result arrives; the result itself is never
     * read.
     */
    @Override
    public final void onConsentFormDismissed(FormError result) {
        MainCategory.applyConsent(category);
    }
}
