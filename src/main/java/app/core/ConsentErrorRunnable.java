package app.core;

import app.consent.ConsentException;
import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

/** Run when the consent request fails: refreshes the ads of the listener's category. */
public final class ConsentErrorRunnable implements Runnable {

    public final CategoryConsentListener listener;
    public final ConsentException error;

    public ConsentErrorRunnable(CategoryConsentListener listener, ConsentException error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        MainCategory.refreshAds(listener.category);
    }
}
