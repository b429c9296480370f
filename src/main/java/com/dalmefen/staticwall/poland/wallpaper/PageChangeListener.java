package com.dalmefen.staticwall.poland.wallpaper;

import app.core.AppUtils;
import app.core.CropPagerAdapter;
import app.catalog.WallpaperCatalog;

final class PageChangeListener extends androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener {
    public PageChangeListener() {
    }

    /**
     * Stores the new position and its asset name in ActionActivity statics, so the position must
     * be a valid index into assetNames. The radio button and rendering follow AppUtils.wallpaperApp.
     */
    @Override
    public final void onPageSelected(final int position) {
        ActionActivity.pagePosition = position;
        ActionActivity.assetName = WallpaperCatalog.assetNames[ActionActivity.pagePosition];
        final CropPagerAdapter adapter = (CropPagerAdapter) ActionActivity.viewPager.getAdapter();
        if (adapter != null) {
            if (AppUtils.wallpaperApp) {
                ActionActivity.modeGroup.check(R.id.mode_night);
                adapter.onPageChanged(ActionActivity.viewPager, ActionActivity.pagePosition, true);
            } else {
                ActionActivity.modeGroup.check(R.id.mode_normal);
                adapter.onPageChanged(ActionActivity.viewPager, ActionActivity.pagePosition, false);
            }
        }
    }
}
