package com.dalmefen.staticwall.poland.wallpaper;

import app.core.AppUtils;
import app.core.CropPagerAdapter;
import data.WallpaperCatalog;

final class PageChangeListener extends y0.d_2 {
    public PageChangeListener() {
    }

    /**
     * Stores the new position and its asset name in ActionActivity statics, so the position must
     * be a valid index into assetNames. The radio button and rendering follow AppUtils.darkMode.
     */
    @Override
    public final void b(final int paramInt) {
        ActionActivity.pagePosition = paramInt;
        ActionActivity.assetName = WallpaperCatalog.assetNames[ActionActivity.pagePosition];
        final CropPagerAdapter adapter = (CropPagerAdapter) ActionActivity.viewPager.i();
        if (adapter != null) {
            if (AppUtils.darkMode) {
                ActionActivity.modeGroup.check(R.id.mode_night);
                adapter.onPageChanged(ActionActivity.viewPager, ActionActivity.pagePosition, true);
            } else {
                ActionActivity.modeGroup.check(R.id.mode_normal);
                adapter.onPageChanged(ActionActivity.viewPager, ActionActivity.pagePosition, false);
            }
        }
    }
}
