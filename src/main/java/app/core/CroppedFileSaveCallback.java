package app.core;

import android.net.Uri;
import android.widget.Toast;

import com.dalmefen.staticwall.poland.wallpaper.ActionActivity;

import com.isseiaoki.simplecropview.callback.SaveCallback;

final class CroppedFileSaveCallback implements SaveCallback {
    final CropPagerAdapter adapter;

    CroppedFileSaveCallback(CropPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs once the crop file is saved; context must be an ActionActivity or the cast fails.
     */
    @Override
    public final void onSuccess(Uri uri) {
        ((ActionActivity) adapter.context).setCroppedWallpaper();
    }

    @Override
    public final void onError(Throwable error) {
        Toast.makeText(adapter.context, "SaveCallback: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
