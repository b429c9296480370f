/*
 * Radio group listener that switches the preview of the current page between normal and night
 * mode, using the pager and page position that ActionActivity keeps in statics.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.widget.RadioGroup;

import app.core.CropPagerAdapter;

final class ModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ActionActivity activity;

    ModeCheckListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // With no adapter yet, nothing changes, not even wallpaperMode. The page is always redrawn
        // in normal mode first. Choosing night then sets mode 1 and redraws with the flag set,
        // while any other choice falls back to DEFAULT_MODE.
        CropPagerAdapter cropPagerAdapter = (CropPagerAdapter)ActionActivity.viewPager.getAdapter();
        if (cropPagerAdapter != null) {
            cropPagerAdapter.onPageChanged(ActionActivity.viewPager, ActionActivity.pagePosition, false);
            if (checkedId != R.id.mode_night) {
                activity.wallpaperMode = ActionActivity.DEFAULT_MODE;
            } else {
                activity.wallpaperMode = 1;
                cropPagerAdapter.onPageChanged(ActionActivity.viewPager, ActionActivity.pagePosition, true);
            }
        }
    }
}
