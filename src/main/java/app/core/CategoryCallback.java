package app.core;

import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

import v3.c_2;

public final class CategoryCallback implements c_2 {
    public final MainCategory category;

    public CategoryCallback(MainCategory category) {
        this.category = category;
    }

    /**
     * Applies consent for the stored category whatever result arrives; the result itself is never
     * read.
     */
    @Override
    public final void a(v3.f_2 result) {
        MainCategory.applyConsent(category);
    }
}
