package app.consent;

import app.core.CategoryConsentListener;
import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

public final class ConsentErrorRunnable implements Runnable {

    public final CategoryConsentListener result;
    public final ConsentException error;

    public ConsentErrorRunnable(CategoryConsentListener result, ConsentException error) {
        this.result = result;
        this.error = error;
    }

    @Override
    public final void run() {
        // The result of toFormError is not used; the step that runs is the ad refresh for the
        // listener's category.
        error.toFormError();
        MainCategory.refreshAds(result.category);
    }
}
