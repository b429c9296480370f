package app.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import app.storage.FileHelper;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;

import java.io.File;

final class CropSaveCallback implements CropCallback {
    final CropPagerAdapter adapter;

    /**
     * Writes the cropped bitmap to one fixed file name in the output dir, so each save replaces
     * the last; completion goes to saveCallback.
     */
    @Override
    public final void onSuccess(Bitmap bitmap) {
        String absolutePath = FileHelper.getStorageDir(adapter.context).getAbsolutePath();
        CropImageView view = adapter.currentView;
        // Throws NullPointerException before saving if no page view is current.
        view.save(bitmap)
                .execute(Uri.fromFile(new File(absolutePath + "/examplestudio_wallpaper.jpg")), adapter.saveCallback);
    }

    CropSaveCallback(CropPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(Throwable error) {
        Toast.makeText(adapter.context, "saveCropImage: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
