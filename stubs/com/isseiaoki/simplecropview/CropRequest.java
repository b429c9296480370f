package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.callback.CropCallback;

/**
 * Stand-in for the image-crop library's crop request. It crops the view's shown image at its
 * frame (the source Uri is not read) and hands the result to the callback on the main thread.
 */
public final class CropRequest {
    private final CropImageView view;

    public CropRequest(CropImageView view, Uri sourceUri) {
        this.view = view;
    }

    /** Crops now. */
    public void execute(final CropCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final Bitmap cropped = view.getCroppedBitmap();
            main.post(() -> callback.onSuccess(cropped));
        } catch (final RuntimeException e) {
            main.post(() -> callback.onError(e));
        }
    }
}
