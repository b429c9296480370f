package app.core;

import android.widget.Toast;

import com.dalmefen.staticwall.poland.wallpaper.ActionActivity;

import z3.c_2;

final class CropCallback implements c_2 {
    final CropPagerAdapter adapter;

    CropCallback(CropPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs once the crop file is saved; context must be an ActionActivity or the cast fails.
     */
    @Override
    public final void b() {
        ((ActionActivity) adapter.context).setCroppedWallpaper();
    }

    @Override
    public final void onError(Throwable error) {
        Toast.makeText(adapter.context, "SaveCallback: " + error.getMessage(), 0).show();
    }
}
