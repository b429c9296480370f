package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the image-crop library's save request: writes the bitmap as a JPEG to a file Uri
 * and tells the callback on the main thread.
 */
public final class SaveRequest {
    private final Bitmap bitmap;

    public SaveRequest(CropImageView view, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Saves now. */
    public void execute(final Uri fileUri, final SaveCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        try (OutputStream out = new FileOutputStream(fileUri.getPath())) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG encoding failed");
            }
            main.post(() -> callback.onSuccess(fileUri));
        } catch (final IOException | RuntimeException e) {
            main.post(() -> callback.onError(e));
        }
    }
}
