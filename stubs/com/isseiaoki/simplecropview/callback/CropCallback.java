package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

/** Stand-in for the image-crop library's crop callback. */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable error);
}
