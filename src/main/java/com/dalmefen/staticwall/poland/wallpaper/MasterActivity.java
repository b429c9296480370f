/*
 * Base activity whose one helper stores device data in AppUtils statics: display density and pixel
 * size from the default display, then the minimum wallpaper size that WallpaperManager wants.
 * MainCategory calls it in onCreate.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.util.DisplayMetrics;

import app.core.AppUtils;

public class MasterActivity extends Activity {
    /**
     * Fields are set in order, so an exception partway through leaves the later ones at their
     * previous values.
     */
    protected final void loadScreenSize() {
        try {
            AppUtils.collectDeviceInfo(this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            AppUtils.density = displayMetrics.density;
            AppUtils.screenWidth = displayMetrics.widthPixels;
            AppUtils.screenHeight = displayMetrics.heightPixels;
            final WallpaperManager wallpaperManager = WallpaperManager
                    .getInstance(this);
            AppUtils.deviceHeight = wallpaperManager
                    .getDesiredMinimumHeight();
            AppUtils.deviceWidth = wallpaperManager
                    .getDesiredMinimumWidth();
        } catch (Exception ex) {
        }
    }
}
