package app.core;

import com.dalmefen.staticwall.poland.wallpaper.MainCategory;

/**
 * Holds one MainCategory reference; the field is final and never reassigned.
 */
public final class CategoryHolder {
    public final MainCategory category;

    public CategoryHolder(MainCategory category) {
        this.category = category;
    }
}
