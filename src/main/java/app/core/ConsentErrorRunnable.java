package app.core;

import app.consent.ConsentException;
import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

/** Run when the consent request fails: refreshes the ads of the holder's category. */
public final class ConsentErrorRunnable implements Runnable {

    public final CategoryHolder holder;
    public final ConsentException error;

    public ConsentErrorRunnable(CategoryHolder holder, ConsentException error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public final void run() {
        MainCategory.refreshAds(holder.category);
    }
}
